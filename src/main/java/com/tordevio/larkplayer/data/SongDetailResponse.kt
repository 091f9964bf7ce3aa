package com.tordevio.larkplayer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The API's reply for a song detail: a status code (200 on success), a message and the songs.
 */
@Keep
data class SongDetailResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<Song?>?
) {
    val isSuccess: Boolean
        get() = code == 200
}
