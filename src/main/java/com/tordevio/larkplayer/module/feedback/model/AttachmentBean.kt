/*
 * Gson maps the snake_case keys to camelCase properties through @SerializedName. @Keep stops
 * shrinking from renaming the fields that Gson reads.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentBean(
    val id: Long?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("content_url")
    val contentUrl: String?,
    @SerializedName("content_type")
    val contentType: String?,
    val deleted: Boolean
)
