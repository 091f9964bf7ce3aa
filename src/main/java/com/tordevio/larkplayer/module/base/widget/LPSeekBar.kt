/*
 * Seek bar that records on each touch-down whether the finger landed on the thumb, so
 * getTouchOnThumb can tell a thumb drag from a tap on the track.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class LPSeekBar(context: Context, attributeSet: AttributeSet) : AppCompatSeekBar(context, attributeSet) {

    private var touchOnThumb = true

    fun getTouchOnThumb(): Boolean {
        return touchOnThumb
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val thumbBounds = thumb.bounds
            val eventX = event.x
            val eventY = event.y
            // Thumb bounds are offset by thumbOffset and padding, so this shifts them into view
            // coordinates. For example, left 40, offset 10 and padding 16 give 46.
            val left = thumbBounds.left - thumbOffset + paddingLeft
            val right = left + thumbBounds.width()
            touchOnThumb = eventX in left.toFloat().rangeTo(right.toFloat())
                    && eventY in thumbBounds.top.toFloat()..thumbBounds.bottom.toFloat()
        }

        return super.onTouchEvent(event)
    }
}
