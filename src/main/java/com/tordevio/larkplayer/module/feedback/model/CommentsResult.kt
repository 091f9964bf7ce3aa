/*
 * One page of conversation entries, with their count and the next_page reference, read by Gson.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentsResult(
    val comments: List<ConversationBean>?,
    val count: Int,
    @SerializedName("next_page")
    val nextPage: String?
)
