/*
 * Removes media from the device and from the library, returning a DeleteResult of succeeded and
 * failed items. deleteMediaList and deleteByUri hand work to deleteMediaItemsAction.
 * deleteMediaWithPrompt and splitByDeletePermission are two deletion routes. The prompt route asks
 * the system to approve deletion and afterwards only drops the items from the library. The direct
 * route deletes provider rows itself for content uris the app may write. Row deletion runs on
 * Dispatchers.IO, and the system prompt is started on Dispatchers.Main.
 */
package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDeleter(
    repository: MediaStore2,
    itemStore: ItemStore,
    private val scope: CoroutineScope
) : MediaDeleteCallback {
    internal suspend fun deleteMediaWithPrompt(
        medias: List<MediaWrapper>,
        activity: AppCompatActivity
    ): DeleteResult {
        // false selects a delete request rather than a write request.
        return if (requestSystemDelete(
                activity,
                medias.mapTo(ArrayList(medias.size)) { it.playableUri },
                false
            )
        ) {
            withContext(Dispatchers.IO) {
                medias.deleteMediasFromStore()
            }
        } else {
            // A refused or failed prompt marks every item as denied by the media store, and
            // nothing is deleted.
            deletePermissionDenied(medias, MediaStorePermissionDenied.DENY_BY_MEDIA_STORE)
        }
    }

    internal suspend fun splitByDeletePermission(medias: List<MediaWrapper>): DeleteResult {
        // An item qualifies for direct deletion only if its uri is a content uri, the app holds
        // write permission on it, and it is not a download file uri. Everything else lands in
        // noProvider.
        val (hasProvider, noProvider) = medias.partition {
            val uri = it.playableUri
            uri.isContentUri && LarkPlayerApplication.getAppContext().checkUriPermission(
                uri, Process.myPid(),
                Process.myUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED && !uri.isDownloadFileUri
        }
        // With nothing deletable, every item is reported as a no-provider failure and the library
        // is left untouched.
        if (hasProvider.isEmpty()) {
            return deletePermissionDenied(noProvider, NoProviderUri.noProviderUri)
        }
        val (notFound, toDelete) = ArrayList<MediaWrapper>() to ArrayList<MediaWrapper>()
        withContext(Dispatchers.IO) {
            hasProvider.collectMedia(notFound, toDelete)
        }
        // Only rows the provider actually removed are dropped from the library, so items counted
        // as not found stay listed.
        repository.removeMediasSuspend(toDelete)
        val deleteItems = toDelete.map { MediaSuccessData(it) }
        val notFoundFailures = DeleteInconsistent.mediaNotFound.toFailures(notFound)
        return DeleteResult(
            deleteItems,
            NoProviderUri.noProviderUri.toFailures(noProvider) + notFoundFailures
        )
    }

    /**
     * Asks the system to approve writing ([isEditMode]) or deleting the given uris.
     * Returns whether the request was granted; false for a missing or empty list or on error.
     */
    suspend fun requestSystemDelete(
        activity: AppCompatActivity,
        uriList: ArrayList<Uri>?,
        isEditMode: Boolean
    ): Boolean = if (uriList.isNullOrEmpty()) {
        false
    } else try {
        val contentResolver = activity.contentResolver
        // isEditMode picks between MediaStore's write and delete requests. Any exception from
        // building or starting them yields false.
        val intentSender = if (isEditMode) {
            MediaStore.createWriteRequest(contentResolver, uriList)
        } else {
            MediaStore.createDeleteRequest(contentResolver, uriList)
        }
        // The intent is started on the main thread, and the function returns whatever startIntent
        // returns.
        withContext(Dispatchers.Main) {
            activity.startIntent(intentSender)
        }
    } catch (e: Exception) {
        SystemUtils.reportCatchError("delete uri is $uriList", e)
        false
    }

    override fun deleteByUri(uri: Uri?, onMediaDeleted: (DeleteResult) -> Unit) {
        // A null uri, or a uri with no matching library media, returns without invoking
        // onMediaDeleted.
        if (uri == null) {
            return
        }
        val path = AppUtils3.uriToString(uri)
        val deleteWrapper = repository.getMedia(path)
        if (deleteWrapper != null) {
            deleteMediaList(listOf(deleteWrapper), onMediaDeleted, false)
        }
    }

    private val repository: MediaDataSource2 = repository

    /** Drops media whose files are already gone from the library. */
    internal suspend fun deleteLocalWrappers(medias: List<MediaWrapper>): DeleteResult = medias.deleteMediasFromStore()

    /** Once the user has agreed, the system has deleted the files; this drops them from the library. */
    private suspend fun List<MediaWrapper>.deleteMediasFromStore(): DeleteResult {
        repository.removeMediasSuspend(this)
        return DeleteResult(map { MediaSuccessData(it) }, emptyList<MediaFailData>())
    }

    /** Deletes each media's row through its provider uri: deleted rows go to [deleted], the rest to [notFound]. */
    private fun List<MediaWrapper>.collectMedia(notFound: MutableList<MediaWrapper>, deleted: MutableList<MediaWrapper>) {
        val contentResolver = LarkPlayerApplication.getAppContext().contentResolver
        for (media in this) {
            // A thrown exception is reported and counted as zero rows, so that media is filed as
            // not found.
            val rows = try {
                contentResolver.delete(media.playableUri, null, null)
            } catch (e: Exception) {
                SystemUtils.reportCaughtException(e)
                0
            }
            if (rows > 0) deleted.add(media) else notFound.add(media)
        }
    }

    override fun deleteMediaList(
        medias: List<MediaWrapper>,
        onMediaDeleted: (DeleteResult) -> Unit,
        skipVerification: Boolean
    ) {
        // An empty list is answered synchronously with an empty result and starts no coroutine.
        if (medias.isEmpty()) {
            onMediaDeleted(emptyDelete(medias))
            return
        }
        // Main.immediate runs the action at once when already on the main thread. The action
        // receives its own mutable copy of the list.
        scope.launch(Dispatchers.Main.immediate) {
            deleteMediaItemsAction(medias.toMutableList(), skipVerification, onMediaDeleted)
        }
    }
}
