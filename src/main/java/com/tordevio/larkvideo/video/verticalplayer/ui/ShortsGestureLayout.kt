/*
 * Lets a player container pinch-zoom, pan zoomed video and register taps. dispatchTouchEvent
 * records the down point and flags movement past the touch slop. onInterceptTouchEvent feeds the
 * scale detector and takes over multi-touch gestures and one-finger vertical drags. onTouchEvent
 * pans the video while scale is not 1 and treats an up without movement as a click. scale is read
 * here but written only from outside this class.
 */
package com.tordevio.larkvideo.video.verticalplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.Marker19
import app.core.ShortsScaleListener
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment
import kotlin.math.abs

class ShortsGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @JvmField
    var gestureCallback: Marker19? = null
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val scaleDetector = ScaleGestureDetector(context, ShortsScaleListener(this))
    
    private var downX = 0f
    private var downY = 0f
    
    // 移动距离标记：如果用户移动了一定距离，认为是滑动而不是点击
    private var hasMoved = false
    
    @JvmField
    var scale = 1f
    @JvmField
    var isGestureActive = false
    
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Masking out the pointer index lets ACTION_POINTER_DOWN match whichever finger index it
        // carries.
        when (ev?.action?.and(MotionEvent.ACTION_POINTER_INDEX_MASK.inv())) {
            MotionEvent.ACTION_DOWN -> {
                hasMoved = false
                isGestureActive = false
                downX = ev.x
                downY = ev.y
                lastX = downX
                lastY = downY
            
                // When zoomed, asks the ancestors not to intercept, so a drag can pan the video
                // instead of being taken by a parent.
                if (scale != 1f) {
                    requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with a slop of 8 px, a 10 px horizontal move sets hasMoved, so the
                // following up is not treated as a click.
                if (abs(ev.y - downY) > touchSlop || abs(ev.x - downX) > touchSlop) {
                    hasMoved = true
                }
            
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The detector also sees events here, before interception, so it already has the first
        // pointer when a pinch begins.
        ev?.let { scaleDetector.onTouchEvent(it) }
        
        when (ev?.action?.and(MotionEvent.ACTION_POINTER_INDEX_MASK.inv())) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Only vertical travel counts here; a one-finger vertical drag with no scaling in
                // progress is taken away from the children.
                if (abs(ev.y - downY) > touchSlop) {
                    if (ev.pointerCount == 1 && !scaleDetector.isInProgress) {
                        requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
        }
        return scaleDetector.isInProgress || super.onInterceptTouchEvent(ev)
    }
    
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { scaleDetector.onTouchEvent(it) }
        
        // 处理手势响应 (通常用于手动滑动)
        if (event != null && event.action == MotionEvent.ACTION_MOVE && scale != 1f) {
            // 手动拖动（例如放大后移动画面）
            gestureCallback?.let {
                // last minus current: a finger moving 20 px to the right gives deltaX = -20. The
                // callback must be a ShortsPlayerFragment, or the cast throws.
                val deltaX = lastX - event.x
                val deltaY = lastY - event.y
                (it as ShortsPlayerFragment).binding.player.moveVideoBy(deltaX, deltaY)
            }
            // The last position is updated only while zoomed; ACTION_DOWN resets it to the new
            // down point.
            lastX = event.x
            lastY = event.y
        } else if (event != null && event.action == MotionEvent.ACTION_UP && !hasMoved) {
            super.performClick()
            return true
        }
        
        // While zoomed, scaling or in an active gesture, the event is consumed so it does not fall
        // through to the default handling.
        return scale != 1f || isGestureActive || scaleDetector.isInProgress || super.onTouchEvent(event)
    }

    /**
     * Declared after the methods but still initialised at construction, to 0f, because downX is
     * initialised earlier in declaration order.
     */
    private var lastX = downX
    private var lastY = downY
    
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setGestureCallback(callback: Marker19) {
        gestureCallback = callback
    }
}
