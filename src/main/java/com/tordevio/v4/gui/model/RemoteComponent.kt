/*
 * One titled, typed group of RemoteContent items, with its status and report metadata.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep

@Keep
data class RemoteComponent(
    val contents: List<RemoteContent>,
    val reportMeta: String?,
    val status: String,
    val title: String?,
    val type: String
)
