package app.core

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes each media's row through the media store without asking the user. Deleted media leave
 * the library; a row that the store refuses fails as a media store delete failure.
 */
internal suspend fun List<MediaWrapper>.deleteFileByMediaStore(): DeleteResult = withContext(Dispatchers.IO) {
    val resolver = LarkPlayerApplication.getAppContext().contentResolver
    val (deleted, refused) = partition { media ->
        try {
            resolver.delete(media.playableUri, null, null) > 0
        } catch (e: Exception) {
            SystemUtils.reportCaughtException(e)
            false
        }
    }
    MediaRepository.lock.sharedComponent.localSource.removeMediasSuspend(deleted)
    DeleteResult(
        deleted.map { MediaSuccessData(it) },
        MediaStoreDeleteFailure.MEDIA_STORE_DELETE_FAIL.toFailures(refused)
    )
}

/**
 * Deletes the files themselves. Deleted media leave the library; a file that is already gone
 * fails as not found, one that can't be deleted as having no media store uri.
 */
internal suspend fun deleteFilesDirectly(medias: List<MediaWrapper>): DeleteResult {
    val deleted = ArrayList<MediaWrapper>()
    val missing = ArrayList<MediaWrapper>()
    val failed = ArrayList<MediaWrapper>()
    for (media in medias) {
        val file = media.getOrLoadUri()?.path?.let { File(it) }
        when {
            file == null || !file.exists() -> missing.add(media)
            file.delete() -> deleted.add(media)
            else -> failed.add(media)
        }
    }
    MediaRepository.lock.sharedComponent.localSource.removeMediasSuspend(deleted)
    return DeleteResult(
        deleted.map { MediaSuccessData(it) },
        DeleteInconsistent.mediaNotFound.toFailures(missing) + NoMediaStoreUri.NO_MEDIA_STORE_URI.toFailures(failed)
    )
}
