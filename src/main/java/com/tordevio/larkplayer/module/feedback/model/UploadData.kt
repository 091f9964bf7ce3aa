package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

/**
 * An uploaded file; its token attaches the file to a request.
 */
data class UploadData(
    val token: String?,
) : Serializable
