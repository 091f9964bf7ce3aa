package app.core

import android.media.MediaMetadataRetriever
import com.tordevio.larkplayer.media.MediaWrapper
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the invalid items first and all checked items second; an invalid item appears in both
 * lists.
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun validateMediaList(
    itemLines: List<MediaWrapper>,
    trackIds: IntArray,
): Pair<ArrayList<MediaWrapper>, ArrayList<MediaWrapper>> {
    val arrayList = ArrayList<MediaWrapper>()
    val arrayList2 = ArrayList<MediaWrapper>()
    try {
        for (mediaItem in itemLines) {
            // Items without a uri or path are left out of both lists.
            val uri = mediaItem.getUri() ?: continue
            val path = uri.path ?: continue
            val (probePassed, modified, length) = withContext(Dispatchers.IO) { probeMediaFile(path) }
            // An audio item whose file is missing and whose type is not in trackIds is never
            // marked or stored, only listed when invalid.
            if (probePassed != true && mediaItem.getType() == MediaWrapper.TYPE_AUDIO &&
                !trackIds.contains(mediaItem.getType())
            ) {
                if (!mediaItem.isValidScanStatus()) {
                    arrayList2.add(mediaItem)
                }
                continue
            }
            if ((mediaItem.getDuration() <= 0L || mediaItem.getFileSize() <= 0L) && uri.scheme == "file") {
                // Status 2 stays if the playability check returns null; otherwise it becomes 3 or
                // 4.
                mediaItem.scanStatus = 2
                val playable = withContext(Dispatchers.IO) { checkPlayable(path) }
                if (playable != null) {
                    mediaItem.scanStatus = if (playable) 3 else 4
                }
            } else {
                mediaItem.scanStatus = 1
            }
            // The snapshot joins length and modified time, e.g. "2048,17".
            mediaItem.fileSnapshot = "$length,$modified"
            mediaItem.queueIndex = 1
            if (!mediaItem.isValidScanStatus()) {
                arrayList2.add(mediaItem)
            }
            arrayList.add(mediaItem)
        }
        val event = AnalyticsEvent()
        event.category = "MediaScan"
        event.setAction("media_validation_check")
        event.setProperty(arrayList2.size, "invalid_format_count")
        event.report()
        // With nothing checked, the database is left untouched.
        if (arrayList.isEmpty()) {
            return Pair(arrayList2, arrayList)
        }
        // The checked list is a snapshot: items that left the library meanwhile (a folder hidden
        // and the library reloaded) are not written back, which would put them in it again.
        val library = MediaRepository.getInstance().localSource
        library.updateMedias(
            arrayList.filterNot { library.isNewMedia(it) },
            arrayOf("validation_status", "validation_check_file_snapshot", "validation_check_version"),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On failure the items collected so far are returned.
    }
    return Pair(arrayList2, arrayList)
}

/** Whether the file exists, its last-modified time and its length. */
internal fun probeMediaFile(path: String): Triple<Boolean?, Long, Long> {
    val file = File(path)
    return Triple(file.exists(), file.lastModified(), file.length())
}

/** Whether the file reports a playable duration; null when it can't be read at all. */
internal fun checkPlayable(path: String): Boolean? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        duration != null && duration > 0L
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}
