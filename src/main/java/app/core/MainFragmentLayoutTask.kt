package app.core

import com.tordevio.larkplayer.main.MainFragment
import com.tordevio.v4.gui.base.BaseActivity

suspend fun mainFragmentLayoutTask(tmpThis: MainFragment) {
    // Throws if the activity is not a BaseActivity or if backgroundView is still null.
    val activity = tmpThis.activity as BaseActivity
    val layout = tmpThis.backgroundView!!
    val childFragmentManager = tmpThis.childFragmentManager
    tmpThis.contentHolder = MiniPlayerController(
        activity,
        layout,
        null,
        childFragmentManager,
        MainContentListener(tmpThis)
    )
}
