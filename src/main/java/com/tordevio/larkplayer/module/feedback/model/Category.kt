/*
 * A category holds its own section count next to an optional nested list of sections.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class Category(val id: Long,
                    val name: String?,
                    val section_count: Int,
                    val sections: List<Section>?) : Serializable
