package app.core

import android.content.Context
import com.tordevio.larkplayer.feature.share.ShareLinkFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareLinkImageLoader(
    val path: String,
    val shareFragment: ShareLinkFragment,
    val context: Context,
) {
    suspend fun load() {
        // Takes the text after the last slash; a path without a slash is used whole.
        val name = path.substringAfterLast("/")
        // fileUri is assigned only after saving on IO returns.
        shareFragment.fileUri = withContext(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            SystemUtils.reportCaughtException(t)
        }) {
            context.saveShareImage("lp_share_$name.jpg", context, path)
        }
    }
}
