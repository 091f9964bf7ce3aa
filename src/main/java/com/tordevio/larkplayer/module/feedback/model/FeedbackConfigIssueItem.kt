package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One field of an issue: typed in, or picked from options; its value goes to the ticket's field. */
@Keep
data class FeedbackConfigIssueItem(
    val title: String?,
    val type: String?,
    @SerializedName("field_id")
    val fieldId: Long,
    val required: Boolean,
    val options: Array<String>?,
    @SerializedName("option_value")
    var optionValue: String?
)
