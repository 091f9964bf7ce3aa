package com.tordevio.larkplayer.data

import androidx.annotation.Keep

/**
 * One song of a batch meta request; position is the song's index in the batch, echoed in the answer.
 */
@Keep
data class BatchInfoReq(
    val name: String,
    val position: Int,
    val title: String?,
    val lyricsPath: String,
    val duration: Long
)
