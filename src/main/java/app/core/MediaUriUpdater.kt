/*
 * Moves a media entry to a new uri in the media store and keeps playlist keys in step. isReachable
 * removes the stored entry, inserts an unlocked copy that points at the given uri and returns
 * whether the insert produced anything. resolveUri instead stores a locked copy carrying a search
 * key and reports success through the callback. Both rename the playlist key from the old playable
 * uri to the new one, each in decoded lower-case form. Only isReachable makes that rename depend
 * on the insert succeeding.
 */
package app.core

import android.net.Uri
import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Objects
import java.util.concurrent.ExecutionException

class MediaUriUpdater(
    private val tagger: MediaStore2,
) : UriResolver {

    override suspend fun isReachable(
        mediaWrapper: MediaWrapper?,
        uri: Uri?
    ): Boolean {
        // With no wrapper or no loadable uri there is nothing to move, so false is returned before
        // the store is touched.
        if (mediaWrapper == null || mediaWrapper.orLoadUri == null) return false

        return try {
            // The locked entry gives way to an unlocked copy at uri, stored under uri's key.
            tagger.removeMediasSuspend(listOf(mediaWrapper))
            val moved = (mediaWrapper.clone() as MediaWrapper).apply {
                lockStatus = 0; this.uri = uri; rawUri = uri?.toString(); contentUri = null; fileName = null
            }
            // The removal runs before this insert, so an empty insert result leaves the old entry
            // already gone.
            val result = tagger.insertMedias(listOf(moved), true).isNotEmpty()
            Objects.toString(mediaWrapper.orLoadUri)
            if (result) {
                PlaylistManager.renameKey(
                    mediaWrapper.playableUriString?.let { AppUtils4.decodeUrlToLowerCase(it) } ?: "",
                    uri?.toString()?.let { AppUtils4.decodeUrlToLowerCase(it) } ?: ""
                )
            }
            result
        } catch (exception: InterruptedException) {
            SystemUtils.reportCaughtException(exception)
            false
        } catch (exception: ExecutionException) {
            SystemUtils.reportCaughtException(exception)
            false
        }
    }

    override suspend fun resolveUri(
        mediaWrapper: MediaWrapper?,
        uri: Uri?,
        searchKey: String?,
        onMatch: UnlockCallback2
    ) {
        if (mediaWrapper == null || uri == null) {
            onMatch.invoke(false)
            return
        }

        // The copy is locked and keeps the search key. Its other location fields are cleared so
        // only the new uri locates it, and its media store id is -1.
        val newMediaWrapper = mediaWrapper.clone() as MediaWrapper
        newMediaWrapper.lockStatus = 1
        newMediaWrapper.searchKey = searchKey
        newMediaWrapper.uri = uri
        newMediaWrapper.rawUri = uri.toString()
        newMediaWrapper.parentPath = null
        newMediaWrapper.contentUri = null
        newMediaWrapper.setUriString(null, false)
        newMediaWrapper.streamUrl = null
        newMediaWrapper.mediaStoreId = -1L
        try {
            val result = tagger.insertMedias(listOf(newMediaWrapper), false)
            // The key is renamed before the insert result is checked.
            PlaylistManager.renameKey(
                mediaWrapper.playableUriString?.let { AppUtils4.decodeUrlToLowerCase(it) } ?: "",
                AppUtils4.decodeUrlToLowerCase(uri.toString())
            )
            // An empty result gives null here, which never equals the copy, so the callback
            // receives false.
            onMatch.invoke(result.getOrNull(0) == newMediaWrapper)
        } catch (exception: InterruptedException) {
            SystemUtils.reportCaughtException(exception)
            onMatch.invoke(false)
        } catch (exception: ExecutionException) {
            SystemUtils.reportCaughtException(exception)
            onMatch.invoke(false)
        }
    }
}
