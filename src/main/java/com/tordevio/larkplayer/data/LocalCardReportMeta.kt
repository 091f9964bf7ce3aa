/*
 * Wraps a single content type string for reporting a local card.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocalCardReportMeta(
        @SerializedName("content_type")
        val contentType: String,
)
