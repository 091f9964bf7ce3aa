/*
 * Data holder for a media item's metadata, favourite state and play day. @Keep protects it from
 * removal or renaming during shrinking, and its companion object is empty.
 */
package com.tordevio.larkplayer.feature.web.handler

import androidx.annotation.Keep

@Keep
data class MediaPlayDayInfo(
    val title: String?,
    val artist: String?,
    val album: String?,
    val duration: Long,
    val fileSize: Long,
    val lastModified: Long,
    val isFavorite: Boolean,
    val favoriteDate: Long,
    val referrerUrl: String?,
    val playDay: Int
) {

    companion object
}
