package app.core

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import java.io.File
import com.tordevio.larkplayer.feature.share.ShareLinkFragment
import kotlinx.coroutines.CancellationException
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
        try {
            shareFragment.fileUri = withContext(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
                SystemUtils.reportCaughtException(t)
            }) {
                context.saveShareImage("lp_share_$name.jpg", context, path)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SystemUtils.reportCaughtException(e)
        }
    }
}

/**
 * Fetches the image at url through Glide's disk cache and copies it into the "share" folder of the
 * cache under name, so that it can be sent as a stream.
 */
private fun Context.saveShareImage(name: String, context: Context, url: String): Uri {
    val source = Glide.with(context).asFile().load(url).submit().get()
    val dir = File(context.cacheDir, "share")
    dir.mkdirs()
    val target = File(dir, name)
    source.copyTo(target, overwrite = true)
    return Uri.fromFile(target)
}
