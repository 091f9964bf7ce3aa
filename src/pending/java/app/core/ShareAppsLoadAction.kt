package app.core

import com.tordevio.larkplayer.feature.share.ShareFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareFragment.shareAppsLoadAction() {
    // Share targets are queried on the IO dispatcher so the calling thread is not blocked while
    // they load.
    val appList = withContext(Dispatchers.IO) { shareApps() }
    recyclerView?.adapter = ShareGridAdapter(this, ctxt, appList).apply {
        this.footer = buildFooter()
    }
    trackShareEvent("click_share", mapOf("app_count" to appList.size))
}
