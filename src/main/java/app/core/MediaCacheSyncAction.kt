/*
 * Refreshes the in-memory media map from the database for one media type, or for both when type is
 * null, and emits the map after each type is updated. It then has every TagSource listener tag the
 * full media list and resumes the caller.
 */
package app.core

import app.core.AppVersions.Companion.putMediaByPath
import app.core.AppVersions.Companion.removeMediaByPath
import com.tordevio.larkplayer.media.MediaWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun MediaStore2.mediaCacheSyncAction(type: Int?, continuation: Continuation<Unit>) {
    // Type 0 replaces the video entries and type 1 the audio entries. A null query result leaves
    // that type untouched and emits nothing.
    if (type == null || type == 0) {
        MediaDatabase.getInstance().queryMediaByType(0)?.also { list ->
            mediaMapOf().apply {
                removeMediaByPath(
                    this.filter { (_, value) -> value.isVideo() }.values, this
                )
                putMediaByPath(list.values.filterIsInstance<MediaWrapper>(), this)
                mediaMapFlow.emit(CacheMap(this, MediaCacheSource.DEFAULT))
            }
        }
    }
    if (type == null || type == 1) {
        MediaDatabase.getInstance().queryMediaByType(1)?.also { list ->
            mediaMapOf().apply {
                removeMediaByPath(
                    this.filter { (_, value) -> value.isAudio() }
                        .values, this
                )
                putMediaByPath(list.values.filterIsInstance<MediaWrapper>(), this)
                mediaMapFlow.emit(CacheMap(this, MediaCacheSource.DEFAULT))
            }
        }
    }

    // Read again after both updates, so tagging sees the merged map.
    val mediaList = mediaMapOf().values.toList()
    listeners.forEach { listener ->
        listener.takeIf { it is TagSource }
            ?.let {
                it as TagSource
                mediaList.toString()
                it.tagSocialMedia(mediaList, true)
            }
    }
    // Resumes even when neither query returned data.
    continuation.resume(Unit)
}
