/*
 * A right-to-left-aware ViewPager that can allow paging in both directions, one direction, or
 * none. The mode comes from the swipeDirection XML attribute or from setSwipeState. Both touch
 * entry points first pass each event through shouldHandleTouch and forward it to the base pager
 * only when that returns true; otherwise they report the event as unhandled. shouldHandleTouch
 * records the down x and compares later move or up events against it. A drag in the blocked
 * direction snaps back to the current page through a reflective call. An IllegalArgumentException
 * from the base pager is printed and treated as not handled.
 */
package com.tordevio.larkplayer.module.base.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.tordevio.uikits.widget.viewpager.rtl.RtlViewPager
import java.lang.reflect.InvocationTargetException
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class DirectionViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RtlViewPager(context, attrs) {
    companion object {
        /**
         * DEFAULT blocks every swipe.
         */
        const val SWIPE_DIRECTION_DEFAULT = 0
        /**
         * In a left-to-right layout, LEFT blocks a leftward finger drag and RIGHT blocks a
         * rightward one; in right-to-left both are mirrored.
         */
        const val SWIPE_DIRECTION_LEFT = 1
        const val SWIPE_DIRECTION_RIGHT = 2
        /**
         * ABLE allows swiping in both directions.
         */
        const val SWIPE_DIRECTION_ABLE = 3
    }

    private var swipeDirection: Int = 0
    private var downX: Float = 0f

    init {
        if (attrs != null) {
            val ta =
                context.theme.obtainStyledAttributes(
                    attrs, R.styleable.DirectionViewPager, 0, 0
                )
            swipeDirection = ta.getInt(
                R.styleable.DirectionViewPager_swipeDirection, SWIPE_DIRECTION_DEFAULT
            )
            // The typed array is recycled only after the value has been read.
            ta.recycle()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (shouldHandleTouch(event)) {
                return super.onInterceptTouchEvent(event)
            }
        } catch (e: IllegalArgumentException) {
            // The event is reported as unhandled after the trace is printed.
            e.printStackTrace()
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (shouldHandleTouch(event)) {
                return super.onTouchEvent(event)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

    fun shouldHandleTouch(event: MotionEvent?): Boolean {
        if (swipeDirection == SWIPE_DIRECTION_DEFAULT) {
            return false
        }
        if (swipeDirection == SWIPE_DIRECTION_ABLE) {
            return true
        }
        if (event == null) {
            return false
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Example: a down at x=100 and a move to x=160 give deltaX=60, which blocks the
                // drag in left-to-right with RIGHT.
                val deltaX = event.x - downX
                // Swipe directions are mirrored in a right-to-left layout
                if (currentLayoutDirection == 1) {
                    when {
                        deltaX > 0 && swipeDirection == SWIPE_DIRECTION_LEFT -> {
                            reflectSetCurrentItem()
                            return false
                        }
                        deltaX < 0 && swipeDirection == SWIPE_DIRECTION_RIGHT -> {
                            reflectSetCurrentItem()
                            return false
                        }
                    }
                } else {
                    when {
                        deltaX > 0 && swipeDirection == SWIPE_DIRECTION_RIGHT -> {
                            reflectSetCurrentItem()
                            return false
                        }
                        deltaX < 0 && swipeDirection == SWIPE_DIRECTION_LEFT -> {
                            reflectSetCurrentItem()
                            return false
                        }
                    }
                }
            }
        }
        // Other actions, zero movement, moves in the allowed direction and unknown modes all fall
        // through to true.
        return true
    }

    fun reflectSetCurrentItem() {
        try {
            val item = currentItem
            val setCurrentItemInternal = ViewPager::class.java.getDeclaredMethod(
                "setCurrentItemInternal",
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE
            )
            setCurrentItemInternal.isAccessible = true
            // This re-selects the current page without smooth scrolling and with the always flag
            // set, so the pager snaps back even though the index is unchanged.
            setCurrentItemInternal.invoke(this, item, false, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e1: InvocationTargetException) {
            e1.printStackTrace()
        } catch (e1: NoSuchMethodException) {
            e1.printStackTrace()
        } catch (e1: IllegalAccessException) {
            e1.printStackTrace()
        } catch (e1: ClassNotFoundException) {
            e1.printStackTrace()
        }
    }

    fun setSwipeState(state: Int) {
        // Any Int is accepted; a value outside 0 to 3 matches no branch, so it allows both
        // directions.
        swipeDirection = state
    }
}
