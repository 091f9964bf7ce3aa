/*
 * Watches the touch stream passing through the panel without consuming it. ACTION_DOWN records the
 * start point and resets the flag, ACTION_MOVE sets the flag once the finger has moved past the
 * slop, and ACTION_UP fires the listener if the flag is set. Every event is still handed to the
 * normal dispatch afterwards, so the children react as usual.
 */
package com.tordevio.larkvideo.video.player.subcontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * Root of the player's option panels. While touch is enabled, a finger lifted after a drag past
 * the touch slop runs scrollTouchUpListener.
 */
class GestureConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var touchEnabled = true
    var scrollTouchUpListener: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var scrolled = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw coordinates are screen-based, so the travel is measured the same even if
                    // the panel moves under the finger.
                    downX = ev.rawX
                    downY = ev.rawY
                    scrolled = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Either axis alone is enough. With a slop of 8, moving 3 across and 9 down
                    // counts as a drag. Once set, the flag stays set until the next DOWN, even if
                    // the finger comes back.
                    if (abs(ev.rawY - downY) > touchSlop || abs(ev.rawX - downX) > touchSlop) {
                        scrolled = true
                    }
                }
                // ACTION_CANCEL is not handled, so a cancelled drag never fires the listener.
                MotionEvent.ACTION_UP -> {
                    if (scrolled) {
                        scrollTouchUpListener?.invoke()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
