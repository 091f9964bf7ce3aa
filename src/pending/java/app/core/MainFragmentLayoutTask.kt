package app.core

import com.tordevio.larkplayer.main.MainFragment
import com.tordevio.v4.gui.base.BaseActivity

suspend fun mainFragmentLayoutTask(tmpThis: MainFragment) {
    // Throws if the activity is not a BaseActivity or if contentLayout is still null.
    val activity = tmpThis.activity as BaseActivity
    val layout = tmpThis.contentLayout!!
    val childFragmentManager = tmpThis.childFragmentManager
    tmpThis.contentHelper = MainContentHelper(
        activity,
        layout,
        null,
        childFragmentManager,
        MainContentListener(tmpThis)
    )
}
