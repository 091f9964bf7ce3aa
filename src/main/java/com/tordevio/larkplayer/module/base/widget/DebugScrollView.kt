/*
 * ScrollView that, during a mostly vertical drag, asks its parent not to intercept touches.
 * Enclosing views then cannot take the scroll, and the request is lifted on up or cancel.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView

class DebugScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0)
  : ScrollView(context, attrs, defStyleAttr) {

  private var downX = 0f
  private var downY = 0f
  private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    if (ev != null) {
      when (ev.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_DOWN -> {
          downX = ev.x
          downY = ev.y
        }

        MotionEvent.ACTION_MOVE -> {
          val moveX = ev.x
          val moveY = ev.y

          val dx = moveX - downX
          val dy = moveY - downY

          // For example, dx 3 and dy 10 block the parent. Once set, the block stays until the
          // gesture ends, even if later moves turn horizontal.
          if (Math.abs(dy) > Math.abs(dx)) {
            parent.requestDisallowInterceptTouchEvent(true)
          }
        }

        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          // Hands interception back to the parent so the next gesture starts unblocked.
          parent.requestDisallowInterceptTouchEvent(false)
        }
      }
    }

    return super.dispatchTouchEvent(ev)
  }
}
