/*
 * Pairs a playlist id with a played time; @Keep protects it.
 */
package com.tordevio.larkplayer.feature.web.handler

import androidx.annotation.Keep

@Keep
data class PlayPlaylistInfo(
    val playlistId: String?,
    val playedTime: Long
)
