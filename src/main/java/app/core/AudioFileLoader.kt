/*
 * Turns one media store audio URI into a library entry, or drops the matching entry when the media
 * store no longer has that row. load first calls readWrapper, which queries the row by its numeric
 * id and hands the cursor to readRow to build a MediaWrapper; the cache lookup needs that wrapper
 * because it is keyed by the file path. A cached file whose playable URI changed gets only its
 * media store URI rewritten, a cached file with the same URI is left alone, and an uncached file
 * is added to the cache, announced to ScanNotificationManager and given a missing duration.
 */
package app.core

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.tordevio.larkplayer.media.AudioContentObserve
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import java.io.File

class AudioFileLoader(
    private val observer: AudioContentObserve,
    private val uri: Uri
) {

    suspend fun load() {
        val audioWrapper = readWrapper(observer) ?: return

        val cachedMedia = observer.cacheDAO.getMedia(FileUtils.uriToPath(audioWrapper.uri))
        // A match on path with a different playable URI means the same file is now reached through
        // another media store entry, so only the URI is refreshed and nothing is re-added.
        if (cachedMedia != null && audioWrapper.getPlayableUri() != cachedMedia.getPlayableUri()) {
            cachedMedia.setUriString(audioWrapper.uriString, true)
            // The column array limits the update to "media_store_uri".
            observer.cacheDAO.updateMedias(
                listOf(cachedMedia),
                arrayOf("media_store_uri")
            )
            SystemUtils.logDebug()
            return
        }

        // Past the first branch a non-null cachedMedia has the same playable URI, so the else
        // branch returns and only uncached files go on.
        if (cachedMedia == null) {
            // Matches on both content URI string and type; readRow's removal path matches on the
            // URI string alone.
            val old = PlaylistManager.store.localSource.audios.firstOrNull {
                it.uriString == audioWrapper.uriString && it.type == audioWrapper.type
            }
            if (old != null) {
                observer.cacheWrapper(old)
            }
        } else {
            SystemUtils.logDebug()
            return
        }

        SystemUtils.logDebug()
        if (MediaWrapperUtils.hasTextInfo(audioWrapper)) MediaFilter2.updateMetadata(audioWrapper)
        // The wrapper is stored before the notification and duration steps.
        observer.cacheDAO.addMedias(listOf(audioWrapper))
        ScanNotificationManager.addMedia(audioWrapper)
        // When DURATION is 0 or missing, readRow builds the wrapper without media store metadata.
        MediaWrapperUtils.loadMissingDuration(audioWrapper)
    }

    /**
     * Returns null on any exception; a NumberFormatException from parseId, raised when the URI's
     * last segment is not a number, is dropped without a report.
     */
    private fun readWrapper(observer: AudioContentObserve): MediaWrapper? {
        try {
            val contentUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    @Suppress("DEPRECATION")
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

            // The parsed id is the only selection argument, so observer.selection must hold
            // exactly one placeholder.
            val mediaId = ContentUris.parseId(uri)
            val cursor = observer.contentResolver.query(
                contentUri,
                observer.projection,
                observer.selection,
                arrayOf(mediaId.toString()),
                null
            ) ?: return null
            // use closes the cursor even when readRow throws.
            return cursor.use { readRow(observer, it, mediaId) }
        } catch (e: Exception) {
            if (e !is NumberFormatException) {
                SystemUtils.reportCaughtException(IllegalStateException("file cannot be parsed($uri)", e))
            }
            return null
        }
    }

    private fun readRow(observer: AudioContentObserve, cursor: Cursor, mediaId: Long): MediaWrapper? {
        // Only the first row is read.
        if (!cursor.moveToNext()) {
            // No row in the media store any more: drop the matching media from the library
            val old =
                PlaylistManager.store.localSource.audios.firstOrNull { it.uriString == uri.toString() }
            if (old != null) {
                observer.cacheWrapper(old)
                // Removal holds the ScanNotificationManager class monitor, serialising it with any
                // other code locking that object.
                synchronized(ScanNotificationManager::class.java) {
                    ScanNotificationManager.removeMediaList(listOf(old))
                }
            }
            SystemUtils.logDebug()
            return null
        }

        val idxData = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
        val path = AppHelper2.getStringSafe(cursor, idxData)
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        // File.length() is 0 for both empty and missing files, so both are skipped.
        if (file.length() == 0L) {
            return null
        }
        if (!MediaFileFilter().accept2(FileHandle(file))) {
            return null
        }
        val fileUriString = Uri.fromFile(file).toString()
        val cachedLocalFile = MediaFilter2.findMediaByPath(fileUriString)
        // A path MediaFilter2 already knows as a file URI yields no wrapper.
        if (cachedLocalFile != null) {
            return null
        }
        val idxDateModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
        // DATE_MODIFIED is in seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms; a 0 falls
        // back to File.lastModified, which is already in ms.
        var dateModified = AppHelper2.getLongSafe(cursor, idxDateModified) * 1000
        if (dateModified == 0L) {
            dateModified = file.lastModified()
        }

        val idxTitle = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
        val title = AppHelper2.getStringSafe(cursor, idxTitle)

        val idxAlbum = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
        val album = AppHelper2.getStringSafe(cursor, idxAlbum)

        val idxArtist = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
        val artist = AppHelper2.getStringSafe(cursor, idxArtist)

        val idxDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val duration = AppHelper2.getLongSafe(cursor, idxDuration)

        val idxSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
        // A SIZE of 0 falls back to the file's length on disk.
        val size = AppHelper2.getLongSafe(cursor, idxSize).let { if (it != 0L) it else file.length() }

        val pathOnly = FileUtils.getParentPath(path)

        val wrapper =
            if (duration > 0) MediaWrapperUtils.createLocalAudio(
                Uri.fromFile(File(path)),
                title,
                album,
                artist,
                duration,
                dateModified,
                mediaId,
                size,
                pathOnly
            )
            else MediaWrapperUtils.createMediaWrapper(
                CachedMediaFile(SystemUtils.toFileUriOrEmpty(path)),
                null,
                false
            )

        // Sets the content URI string on the wrapper; load compares uriString against library
        // entries with it.
        wrapper.setUriString(uri.toString(), false)
        return wrapper
    }

}
