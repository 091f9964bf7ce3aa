package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

/** An extra entry sent with a feedback form, such as the typed detail; type names its kind. */
@Keep
data class FeedbackExtraConfigItem(
    var type: String? = null,
    var content: String? = null
)
