package app.core

import android.graphics.RectF

/** Conversions between a rectangle and its four corner points (x, y pairs). */
object RectUtils {

    /** Corners in the order top-left, top-right, bottom-right, bottom-left. */
    fun rectToCorners(rect: RectF): FloatArray = floatArrayOf(
        rect.left, rect.top,
        rect.right, rect.top,
        rect.right, rect.bottom,
        rect.left, rect.bottom
    )

    /** The bounding box of the corner points. */
    fun cornersToRect(corners: FloatArray): RectF {
        val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        var i = 1
        while (i < corners.size) {
            val x = corners[i - 1]
            val y = corners[i]
            rect.left = minOf(rect.left, x)
            rect.top = minOf(rect.top, y)
            rect.right = maxOf(rect.right, x)
            rect.bottom = maxOf(rect.bottom, y)
            i += 2
        }
        rect.sort()
        return rect
    }
}
