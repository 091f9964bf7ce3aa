package app.core

import com.tordevio.larkplayer.media.MediaFileChecks
import com.tordevio.larkplayer.media.MediaWrapper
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
        itemLines.size
        IntArrayUtils.toText(trackIds)
        for (mediaItem in itemLines) {
            mediaItem.getFormatId()
            mediaItem.getType()
            mediaItem.getContainerName()
            mediaItem.getFileName()
            // Items without a uri or path are left out of both lists.
            val uri = mediaItem.getUri() ?: continue
            val path = uri.path ?: continue
            val (probePassed, modified, length) = withContext(Dispatchers.IO, MediaProbeTask(mediaItem, path))
            // A type-1 item whose probe did not pass and whose format is not in trackIds is never
            // marked or stored, only listed when invalid.
            if (probePassed != true && mediaItem.getType() == 1 &&
                !IntArrayUtils.contains(trackIds, mediaItem.getFormatId())
            ) {
                if (!mediaItem.isValid()) {
                    arrayList2.add(mediaItem)
                }
                continue
            }
            mediaItem.getType()
            if ((mediaItem.getDuration() <= 0L || mediaItem.getFileSize() <= 0L) &&
                !MediaFileChecks.shouldSkipFileCheck(mediaItem)
            ) {
                // Status 2 stays if the playability check returns null; otherwise it becomes 3 or
                // 4.
                mediaItem.validationStatus = 2
                val playable = withContext(Dispatchers.IO, PlayabilityCheckTask(uri))
                if (playable != null) {
                    mediaItem.validationStatus = if (playable) 3 else 4
                }
            } else {
                mediaItem.validationStatus = 1
            }
            // The snapshot joins length and modified time, e.g. "2048,17".
            mediaItem.validationCheckFileSnapshot = "$length,$modified"
            mediaItem.validationCheckVersion = 1
            mediaItem.getFormatId()
            mediaItem.getType()
            if (!mediaItem.isValid()) {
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
        arrayList.all { it.isValid() }
        MediaDatabase.updateFields(
            arrayList,
            arrayOf("validation_status", "validation_check_file_snapshot", "validation_check_version"),
        )
    } catch (e: Exception) {
        // On failure the items collected so far are returned.
    }
    return Pair(arrayList2, arrayList)
}
