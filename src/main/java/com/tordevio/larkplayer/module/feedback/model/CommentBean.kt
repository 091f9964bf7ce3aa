/*
 * Gson shape of one ticket comment: body, uploads and author_id as authorId.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentBean(
    val body: String?,
    val uploads: Array<String>?,
    @SerializedName("author_id")
    val authorId: Long?
)
