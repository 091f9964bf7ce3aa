/*
 * Serializable reply to an upload: a nullable upload, an integer success value defaulting to 0,
 * and an optional uuid.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class UploadResult(
    val upload: UploadData?,
    val success: Int = 0,
    val uuid: String? = null,
) : Serializable
