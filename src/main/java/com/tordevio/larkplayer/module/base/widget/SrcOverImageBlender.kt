package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.core.content.ContextCompat

/**
 * Lays a tinted image over another: the source image is coloured with the fill colour and drawn
 * over the destination image with SRC_OVER.
 */
object SrcOverImageBlender {

    /** The drawable resource drawn into a bitmap at its own size; null when it can't be loaded. */
    fun getBitmap(context: Context, resId: Int): Bitmap? {
        val drawable = runCatching { ContextCompat.getDrawable(context, resId) }.getOrNull() ?: return null
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: return null
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /** A new bitmap of the destination's size: the destination with the tinted source over it. */
    fun blend(src: Bitmap, dst: Bitmap, fillColor: Int): Bitmap {
        val result = dst.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            colorFilter = PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }
        canvas.drawBitmap(src, null, Rect(0, 0, result.width, result.height), paint)
        return result
    }
}
