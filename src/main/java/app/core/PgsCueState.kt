package app.core

import androidx.media3.common.util.ParsableByteArray

/**
 * What a [PgsSubtitleDecoder] has read of the current frame: the screen size, the bitmap's offset
 * and size, its pixel data and the palette.
 */
class PgsCueState {
    @JvmField
    val buffer = ParsableByteArray()
    @JvmField
    val palette = IntArray(256)
    @JvmField
    var paletteValid = false
    @JvmField
    var screenWidth = 0
    @JvmField
    var screenHeight = 0
    @JvmField
    var offsetX = 0
    @JvmField
    var offsetY = 0
    @JvmField
    var bitmapWidth = 0
    @JvmField
    var bitmapHeight = 0
}
