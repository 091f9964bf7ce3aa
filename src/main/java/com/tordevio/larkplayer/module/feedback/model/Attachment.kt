/*
 * Holds attachment metadata with a numeric size. The text fields may be null.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class Attachment(
    val id: Long,
    val name: String?,
    val content_url: String?,
    val content_type: String?,
    val size: Long
) : Serializable
