/*
 * Describes a material by an optional id, a type and a required url.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class MaterialInfo(
        val id: String? = null,
        val type: String = TYPE_MATERIAL_MP4,
        val url: String
) {
    companion object {
        const val TYPE_MATERIAL_MP4 = "MP4"
    }
}
