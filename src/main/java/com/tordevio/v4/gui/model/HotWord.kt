/*
 * Immutable hot search term with an id, name, type, display style, optional action and report
 * metadata.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep

@Keep
data class HotWord(val action: String?,
                   val displayStyle: String,
                   val id: Int,
                   val name: String,
                   val reportMeta: String? = null,
                   val type: String)
