/*
 * Play totals for one date string; @Keep protects it from shrinking.
 */
package com.tordevio.larkplayer.feature.web.handler

import androidx.annotation.Keep

@Keep
data class PlayStatisticsInfo(
    val date: String?,
    val playedTime: Long,
    val playCount: Int,
    val playMediaCount: Int
)
