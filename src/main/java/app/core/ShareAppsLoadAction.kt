package app.core

import com.tordevio.larkplayer.feature.share.ShareFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareFragment.shareAppsLoadAction() {
    // Share targets are queried on the IO dispatcher so the calling thread is not blocked while
    // they load.
    val appList = withContext(Dispatchers.IO) { getShareTargets() }
    // The adapter adds the footer row after the targets itself.
    recyclerView?.adapter = ShareGridAdapter(this, ctxt, appList)
    trackShareEvent("click_share", linkedMapOf<String, Any?>("app_count" to appList.size))
}
