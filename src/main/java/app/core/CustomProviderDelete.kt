package app.core

import android.net.Uri
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reason given for media that the serving content provider refused to delete. */
internal object CustomProviderDeleteCallback : FailReason("CUSTOM_PROVIDER_DELETE_FAIL")

/**
 * Deletes each media through the content provider that serves it (its provider uri when it came
 * from one, else its playable uri), for when the files themselves can't be written. Deleted media
 * leave the library; the rest fail with [reason].
 */
internal suspend fun List<MediaWrapper>.deleteFileByCustomProvider(reason: FailReason): DeleteResult = withContext(Dispatchers.IO) {
    val resolver = LarkPlayerApplication.getAppContext().contentResolver
    val (deleted, refused) = partition { media ->
        try {
            val uri = media.contentProviderUri?.let { Uri.parse(it) } ?: media.playableUri
            resolver.delete(uri, null, null) > 0
        } catch (e: Exception) {
            SystemUtils.reportCaughtException(e)
            false
        }
    }
    MediaRepository.lock.sharedComponent.localSource.removeMediasSuspend(deleted)
    DeleteResult(deleted.map { MediaSuccessData(it) }, reason.toFailures(refused))
}
