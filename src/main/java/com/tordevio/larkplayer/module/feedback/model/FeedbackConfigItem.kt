package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

/** A remote feedback form: its issues, each with the fields that it asks for. */
@Keep
data class FeedbackConfigItem @JvmOverloads constructor(
    val id: String?,
    val title: String?,
    val description: String?,
    val issues: List<FeedbackConfigIssue>?,
    val tag: String?,
    val subId: String? = null
) {
    @Transient
    private var extras: HashMap<String, Any?>? = null

    /** The extra entries sent with the form, by type; made on first use, as Gson skips initializers. */
    val extraConfigItemMap: HashMap<String, Any?>
        get() = extras ?: HashMap<String, Any?>().also { extras = it }
}
