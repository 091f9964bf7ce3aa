/*
 * A plain value of one media item's tags, type, source, file path and play totals; @Keep protects
 * it from code shrinking.
 */
package com.tordevio.larkplayer.feature.web.handler

import androidx.annotation.Keep

@Keep
data class MediaPlayInfo(
    val mediaId: String?,
    val title: String?,
    val artist: String?,
    val duration: Long,
    val album: String?,
    val mediaType: Int,
    val format: String?,
    val source: String?,
    val filePath: String?,
    val playedTime: Long,
    val playCount: Int
)
