package com.tordevio.larkplayer.data

import androidx.annotation.Keep

/**
 * A track background of the given type, with the materials that it plays.
 */
@Keep
data class Background(
    val id: String? = null,
    val type: String? = null,
    val materials: List<MaterialInfo>? = null
)
