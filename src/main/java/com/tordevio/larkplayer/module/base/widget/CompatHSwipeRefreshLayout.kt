/*
 * Swipe-refresh layout that gives up intercepting a gesture once it turns horizontal, so a
 * horizontally scrolling child keeps it. Down records the start point, a qualifying move sets
 * horizontalSwipe, and up or cancel clear it.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Compatible with the conflict between Refresh and Horizontal Scroll in HorizontalScrollView
 */
class CompatHSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LPSwipeRefreshLayout(context, attrs) {
  private var downY = 0f
  private var downX = 0f
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var horizontalSwipe = false
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downY = ev.y
        downX = ev.x
        horizontalSwipe = false
      }
      MotionEvent.ACTION_MOVE -> {
        // Once a gesture is judged horizontal, every later move returns false without asking the
        // parent class.
        if (horizontalSwipe) {
          return false
        }
        val moveY = ev.y
        val moveX = ev.x
        val dx = Math.abs(moveX - downX)
        val dy = Math.abs(moveY - downY)
        // With a touch slop of 8, dx 20 and dy 5 count as horizontal, while dx 20 and dy 25 fall
        // through to normal refresh handling.
        if (dx > touchSlop && dx > dy) {
          horizontalSwipe = true
          return false
        }
      }
      MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL -> {
        horizontalSwipe = false
      }
    }
    return super.onInterceptTouchEvent(ev)
  }
}
