/*
 * One message of a ticket conversation as Gson reads it. author_id, html_body and created_at map
 * to authorId, htmlBody and createAt.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationBean(
    val id: Long?,
    @SerializedName("author_id")
    val authorId: Long?,
    val body: String?,
    @SerializedName("html_body")
    val htmlBody: String?,
    val `public`: Boolean,
    val attachments: List<AttachmentBean>?,
    @SerializedName("created_at")
    val createAt: String?,
    val tag: String?
)
