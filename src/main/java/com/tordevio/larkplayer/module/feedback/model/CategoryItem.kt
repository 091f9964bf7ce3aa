package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

/**
 * A feedback category from the remote config; its tag goes to the ticket. The ad, file-not-found
 * and cannot-play categories ask for more than the others.
 */
@Keep
data class CategoryItem(
    val tag: String?,
    val description: String?
) {
    fun isAd(): Boolean = tag == "ad"

    fun fileNotFound(): Boolean = tag == "file_not_found"

    fun fileCannotPlay(): Boolean = tag == "file_cannot_play"
}
