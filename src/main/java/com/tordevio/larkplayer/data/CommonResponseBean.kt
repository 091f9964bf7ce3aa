package com.tordevio.larkplayer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The plain reply of the app's API: a status code (200 on success) and a message.
 */
@Keep
data class CommonResponseBean(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)
