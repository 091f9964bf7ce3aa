/*
 * Room row that links a media location to a subtitle URI. The pair is the primary key, so one
 * media can have several subtitles but each pair is stored once. toSubtitleWrapper converts a row
 * for callers.
 */
package com.tordevio.larkvideo.feature.subtitle.db

import android.os.SystemClock
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.core.FileHelper
import app.core.SubtitleWrapper

@Entity(
    tableName = "subtitle_relation",
    primaryKeys = [SubtitleRelationEntity.MEDIA_LOCATION, SubtitleRelationEntity.SUBTITLE_URI_STRING]
)
@Keep
data class SubtitleRelationEntity(
    @ColumnInfo(name = "mediaName") var mediaName: String?,
    @ColumnInfo(name = "mediaLocation") var mediaLocation: String,
    @ColumnInfo(name = "subtitleName") var subtitleName: String?,
    @ColumnInfo(name = "subtitleUriString") var subtitleUriString: String,
    @ColumnInfo(name = "matchType") val matchType: Int,
) {

    @ColumnInfo(name = SELECTED)
    var selected: Boolean = false

    @ColumnInfo(name = MATCH_TIME)
    var matchTime: Long = SystemClock.uptimeMillis()

    fun toSubtitleWrapper(): SubtitleWrapper {
        val wrapper = SubtitleWrapper()
        wrapper.subtitle = subtitleName ?: ""
        wrapper.path = subtitleUriString
        // Subtitle format codes by file extension
        wrapper.format = when (FileHelper.getFileExtension(subtitleUriString)) {
            ".ass" -> 2
            ".ssa" -> 3
            ".vtt" -> 4
            ".ttml" -> 1
            else -> 0
        }
        wrapper.matchType = matchType
        return wrapper
    }

    /**
     * Four of these constants name the key and column fields above, so editing them changes the
     * table schema.
     */
    companion object {
        const val MEDIA_NAME = "mediaName"
        const val MEDIA_LOCATION = "mediaLocation"
        const val SUBTITLE_NAME = "subtitleName"
        const val SUBTITLE_URI_STRING = "subtitleUriString"
        const val SELECTED = "selected"
        const val MATCH_TIME = "matchTime"
        const val MATCH_TYPE = "matchType"
        const val SUBTITLE_FORMAT = "subtitleFormat"
    }
}
