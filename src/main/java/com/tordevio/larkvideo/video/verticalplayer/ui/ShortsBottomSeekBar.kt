/*
 * A seek bar that sets its pressed state on ACTION_DOWN and clears it on ACTION_UP before the
 * default handling runs, so pressed-state drawables follow finger contact.
 */
package com.tordevio.larkvideo.video.verticalplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class ShortsBottomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The raw action is compared, so pointer events from a second finger never match either
        // branch.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> isPressed = true
            MotionEvent.ACTION_UP -> isPressed = false
        }
        return super.onTouchEvent(event)
    }
}
