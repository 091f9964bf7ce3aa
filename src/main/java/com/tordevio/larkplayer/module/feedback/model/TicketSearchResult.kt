package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketSearchResult(
    val results: List<TicketBean>,
    val count: Int,
    @SerializedName("next_page")
    val nextPage: String?
)

/** The reply shown under the user's own messages while support has not answered yet. */
fun createLocalReplyConversationBean(body: String, id: Long?): ConversationBean {
    return ConversationBean(id, null, body, null, true, null, null, null)
}
