/*
 * Lets SwipeRefreshLayout intercept vertical pulls, but hands a gesture to the children once its
 * horizontal travel from the press exceeds the system touch slop, and keeps it there until the
 * next press.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 纵向滑动冲突解决
 * 如果move事件在水平方向超出了最小有效距离，则不再拦截事件，交由子View处理
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var downX = 0F
    private var swipeBlocked = false  // 是否禁止Swipe事件传递

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    swipeBlocked = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = Math.abs(ev.x - downX)
                    // Once set, the flag stays for the rest of the gesture even if the finger
                    // returns, so no later move is intercepted; only ACTION_DOWN clears it.
                    if (swipeBlocked || offsetX > touchSlop) {
                        swipeBlocked = true
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
