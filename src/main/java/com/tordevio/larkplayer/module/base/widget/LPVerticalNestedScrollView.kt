/*
 * Nested scroll view that stops intercepting a gesture once it has moved sideways past the touch
 * slop, leaving that gesture to its children. All other gestures use the parent's interception.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

class LPVerticalNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LPNestedscrollview(context, attrs, defStyleAttr) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var horizontalDragging: Boolean = false
    private var downX: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                horizontalDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Leave horizontal drags to the children
                val dx = Math.abs(ev.x - downX)
                // dx is measured from the ACTION_DOWN point. The flag stays set until the next
                // ACTION_DOWN, so a drag back toward downX still goes to the children.
                if (horizontalDragging || dx > touchSlop) {
                    horizontalDragging = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
