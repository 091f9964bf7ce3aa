/*
 * Horizontal list that takes over mostly horizontal drags from its parent while it can still
 * scroll that way, and otherwise leaves gestures to the parent. The down point saved in
 * onInterceptTouchEvent is the origin for each later move check, and touchSlop follows the mode
 * chosen through setScrollingTouchSlop.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.GestureDetector as GestureDetectorFactory
import app.core.ItemClickListener
import app.core.MultiGestureListener
import app.core.TrendingTouchListener
import kotlin.math.abs

class TrendingHorizontalRecyclerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ReporterRecyclerView(context, attrs, defStyleAttr) {

  private var downX = 0
  private var downY = 0
  private var touchSlop = 0
  private val gestureDetector: GestureDetectorFactory

  init {
    val viewConfiguration = ViewConfiguration.get(context)
    touchSlop = viewConfiguration.scaledTouchSlop
    gestureDetector = GestureDetectorFactory(context, MultiGestureListener(1, this))
    val onItemTouchListener = TrendingTouchListener(this)
    addOnItemTouchListener(onItemTouchListener)
  }


  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    if (ev != null) {
      when (ev.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_DOWN -> {
          // Adding 0.5 before truncating rounds to the nearest pixel for positive coordinates.
          downX = (ev.x + 0.5f).toInt()
          downY = (ev.y + 0.5f).toInt()
          return super.onInterceptTouchEvent(ev)
        }

        MotionEvent.ACTION_MOVE -> {
          val x = ev.x + 0.5f
          val y = ev.y + 0.5f
          // Once the scroll state is 1, the base class alone decides.
          return if (scrollState == 1) {
            super.onInterceptTouchEvent(ev)
          } else {
            val dx = x - downX
            val dy = y - downY
            // Claim the gesture only for a mostly horizontal drag that this list can still scroll
            if (((canScrollHorizontally(1) && dx < 0) || (canScrollHorizontally(-1) &&
                          dx > 0)) && abs(dx) > touchSlop && abs(dx) * 2 >= abs(dy)) {
              // Example: with touchSlop 8, dx -40 and dy 30 pass both 40 > 8 and 80 >= 30, so if
              // the list can scroll forward the parent is barred from intercepting.
              parent?.requestDisallowInterceptTouchEvent(true)

              super.onInterceptTouchEvent(ev)
            } else {
              // Returning false leaves the gesture to the parent and the children.
              false
            }
          }
        }

        else -> parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
    // Reached for a null event and for actions other than down and move, after the parent's
    // intercept block is lifted.
    return super.onInterceptTouchEvent(ev)
  }

  fun setItemClickListener(listener: ItemClickListener) {}


  /**
   * Selector values other than these two keep the previous touchSlop.
   */
  override fun setScrollingTouchSlop(slopConstantSelector: Int) {
    super.setScrollingTouchSlop(slopConstantSelector)
    val vc = ViewConfiguration.get(context)
    when (slopConstantSelector) {
      TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
      TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
    }
  }

  companion object {
    const val INITIAL_STATE = 0
  }
}
