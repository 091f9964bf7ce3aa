/*
 * Turns a MediaStore video change notification into an index update. resolve first calls
 * queryWrapper, which reads the MediaStore row for the URI's id and returns a MediaWrapper or
 * null. With no cached record, it removes any known item with the same resolved URI and duration,
 * then inserts the new one. A cached record with a different playable URI gets only its
 * media_store_uri column rewritten; otherwise nothing changes beyond logging.
 */
package app.core

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.media.VideoContentObserve
import java.io.File

/**
 * Resolves a video URI from a content-change notification.
 * Queries MediaStore, filters out unsupported or duplicate files,
 * and either updates an existing cache entry or inserts a new media item.
 */
internal class VideoUriResolver(
    private val observer: VideoContentObserve,
    private val uri: Uri,
) {

    /** Entry point — queries MediaStore and indexes the found file if applicable. */
    suspend fun resolve() {
        // A null result means the row is gone, the file is unsuitable or it is already indexed, so
        // there is nothing more to do.
        val wrapper = queryWrapper() ?: return
        val cachedRecord = observer.cacheDao.getMedia(AppUtils3.uriToString(wrapper.orLoadUri))
        if (cachedRecord == null) {
            // A match needs both the same resolved URI string and the same duration; the same URI
            // with another duration is not treated as a duplicate.
            @Suppress("UNCHECKED_CAST")
            val duplicate = (PlaylistManager.getAllMedia() as List<MediaWrapper>).firstOrNull { w ->
                w.orResolveUriString == wrapper.orResolveUriString &&
                        w.duration == wrapper.duration
            }
            if (duplicate != null) {
                observer.removeMissingMedia(duplicate)
                SystemUtils.logDebug()
            } else {
                SystemUtils.logDebug()
            }
            MediaFilter2.isListenMvMedia(wrapper, PlaylistManager.INSTANCE.getMediaList(false))
            // Metadata is refreshed only when the wrapper carries text info.
            if (MediaWrapperUtils.hasTextInfo(wrapper)) {
                MediaFilter2.updateMetadata(wrapper)
            }
            observer.cacheDao.addMediasWithCallback(listOf(wrapper)) {}
            ScanNotificationManager.addMedia(wrapper)
            MediaWrapperUtils.loadMissingDuration(wrapper)
        } else if (wrapper.playableUri != cachedRecord.playableUri) {
            // The cached record takes the newly resolved URI string, and only that column is
            // written back, leaving the other cached fields untouched.
            cachedRecord.setUriString(wrapper.orResolveUriString, true)
            observer.cacheDao.updateMedias(
                listOf(cachedRecord),
                arrayOf("media_store_uri")
            )
            SystemUtils.logDebug()
        } else {
            SystemUtils.logDebug()
        }
    }

    /** Builds a [MediaWrapper] from the MediaStore row for the current [uri], or null if unsuitable. */
    private fun queryWrapper(): MediaWrapper? {
        try {
            // API 29 and above use the "external" volume URI; older versions use the fixed
            // external content URI.
            val baseUri = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Video.Media.getContentUri("external")
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            // A URI whose last segment is not numeric throws NumberFormatException here, which the
            // catch below swallows without reporting.
            val id = ContentUris.parseId(uri)
            val cursor = observer.contentResolver.query(
                baseUri,
                observer.PROJECTION,
                observer.ID_SELECTION,
                arrayOf(id.toString()),
                null
            ) ?: return null
            // use closes the cursor on every return path, including the early nulls inside the
            // block.
            return cursor.use { c ->
                if (!c.moveToNext()) {
                    // No row for this id: drop any known item that still points at this URI.
                    @Suppress("UNCHECKED_CAST")
                    val stale = (PlaylistManager.getAllMedia() as List<MediaWrapper>)
                        .firstOrNull { uri.toString() == it.orResolveUriString }
                    if (stale != null) {
                        observer.removeMissingMedia(stale)
                        // Removal from the scan notification list is serialized on the
                        // ScanNotificationManager class object.
                        synchronized(ScanNotificationManager::class.java) {
                            ScanNotificationManager.removeMediaList(listOf(stale))
                        }
                    }
                    SystemUtils.logDebug()
                    return null
                }
                val data =
                    AppHelper2.getStringSafe(c, c.getColumnIndex("_data"))
                if (TextUtils.isEmpty(data)) return null
                val file = File(data)
                // File.length is 0 for an empty file and also for a missing one, so both are
                // skipped.
                if (file.length() == 0L) return null
                if (!MediaFileFilter3().accept(file)) return null
                val fileUri = Uri.fromFile(file).toString()
                // A file whose path is already known is not indexed a second time.
                if (MediaFilter2.findMediaByPath(fileUri) != null) return null
                // date_modified is read in seconds and scaled to milliseconds, so 1,600 becomes
                // 1,600,000; a zero value falls back to the file's own last-modified time.
                val modified = AppHelper2.getLongSafe(
                    c, c.getColumnIndex("date_modified")
                ) * 1000
                val updated = if (modified == 0L) file.lastModified() else modified
                val title =
                    AppHelper2.getStringSafe(c, c.getColumnIndex("title"))
                val album =
                    AppHelper2.getStringSafe(c, c.getColumnIndex("album"))
                val artist =
                    AppHelper2.getStringSafe(c, c.getColumnIndex("artist"))
                val duration = AppHelper2.getLongSafe(
                    c, c.getColumnIndex("duration")
                )
                var w = AppHelper2.getIntSafe(
                    c, c.getColumnIndex("width")
                )
                var h = AppHelper2.getIntSafe(
                    c, c.getColumnIndex("height")
                )
                var size = AppHelper2.getLongSafe(
                    c, c.getColumnIndex("_size")
                )
                // A missing or zero _size column falls back to the size of the file on disk.
                if (size == 0L) {
                    size = file.length()
                }
                // If either dimension is zero or negative, both are taken from the parsed
                // resolution string; when parsing yields null, the original values stay.
                if (w <= 0 || h <= 0) {
                    val res = ResolutionParser.parseResolution(
                        AppHelper2.getStringSafe(
                            c, c.getColumnIndex("resolution")
                        )
                    )
                    if (res != null) {
                        w = (res.first as Number).toInt()
                        h = (res.second as Number).toInt()
                    }
                }
                val folder = AppUtils3.getParentPath(data)
                // A positive duration builds the wrapper from the row's fields; otherwise the
                // wrapper is created from the file path alone, and the title, album, artist, size
                // and dimensions read above are not applied.
                val wrapper: MediaWrapper = if (duration > 0) {
                    MediaWrapper(Uri.fromFile(File(data)), duration, MediaWrapper.TYPE_VIDEO, title).apply {
                        setAlbum(album)
                        setArtist(artist)
                        setDateModified(updated)
                        setWidth(w)
                        setHeight(h)
                        mediaStoreId = id
                        fileSize = size
                        parentPath = folder
                    }
                } else {
                    MediaWrapperUtils.createMediaWrapper(
                        CachedMediaFile(SystemUtils.toFileUriOrEmpty(data)),
                        null, false
                    )
                }
                wrapper.updateSpecialAuthorizeType()
                // The wrapper's URI string is set to the notified content URI, which is the value
                // resolve later compares and dedupes against.
                wrapper.setUriString(uri.toString(), false)
                wrapper
            }
        } catch (e: Exception) {
            // Every exception yields null, but only those other than NumberFormatException are
            // reported, wrapped with the failing URI.
            if (e !is NumberFormatException) {
                SystemUtils.reportCaughtException(
                    IllegalStateException("file cannot be parsed($uri)", e)
                )
            }
            return null
        }
    }
}
