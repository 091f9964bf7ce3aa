package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

/** A remote feedback form: its issues, each with the fields that it asks for. */
@Keep
data class FeedbackConfigItem(
    val id: String?,
    val title: String?,
    val description: String?,
    val issues: List<FeedbackConfigIssue>?,
    val tag: String?
)
