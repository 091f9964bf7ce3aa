package com.tordevio.larkplayer.module.feedback.model

/**
 * A file picked to go with a feedback: its path, and the feedback type it was picked for.
 */
data class FileSelectItem(
    val path: String,
    val type: String? = null,
)
