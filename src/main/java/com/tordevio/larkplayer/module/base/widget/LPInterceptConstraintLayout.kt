/*
 * Keeps vertical drags inside this layout away from its parent. A move within the touch slop
 * horizontally but more than 5 px vertically asks the parent not to intercept. Any action other
 * than down or move lifts that request. Every event is still passed on to ConstraintLayout.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * only support vertical Scroll
 */
class LPInterceptConstraintLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var downX = 0

  private var downY = 0

  private val touchSlop: Int

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    if (ev != null) {
      when (ev.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_DOWN -> {
          // 按下的时候记录坐标
          downX = (ev.x + 0.5f).toInt()
          downY = (ev.y + 0.5f).toInt()
        }
        MotionEvent.ACTION_MOVE -> {
          // 计算偏移大小
          val xs: Float = ev.x + 0.5f - downX
          val ys: Float = ev.y + 0.5f - downY
          // Example: with a slop of 8, dx 3 and dy 12 asks the parent to stay out, while dx 10
          // does not.
          if (abs(xs) <= touchSlop && abs(ys) > 5F) {
            // 偏移量满足我们的要求，告诉父容器不要拦截此次触摸事件
            if (parent != null) {
              parent.requestDisallowInterceptTouchEvent(true)
            }
          }
        }
        else -> {
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false)
          }
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
