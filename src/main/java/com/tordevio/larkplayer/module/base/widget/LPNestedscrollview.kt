/*
 * NestedScrollView that themes its background and reports touch and scroll moments to optional
 * listeners. dispatchTouchEvent tracks whether a finger is down and whether it has moved.
 * onScrollChanged and finger lift share one delayed idleRunnable, so the idle listener fires once
 * scrolling has stopped for 50 ms with no finger down. Touch reporting and touch handling count
 * only while the first child is taller than the padded viewport.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.getBackgroundAttr
import app.core.resolveThemeForMode

/**
 * [NestedScrollView] 封装内支持背景自动适配不同的theme
 */
open class LPNestedscrollview @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ThemeAware {

  private var themeAttr = 0

  private var touchListener: ((MotionEvent?) -> Unit)? = null

  private var scrollIdleListener: (() -> Unit)? = null

  private var touchScrollListener: (() -> Unit)? = null

  private var isTouching = false
  private var hasMoved = false // 是否发生过滑动

  private val idleDelayMillis: Long = 50L

  /**
   * Posted by finger lift and by scroll changes; removing it before a repost restarts the 50 ms
   * wait.
   */
  private val idleRunnable: Runnable = Runnable {
    scrollIdleListener?.invoke()
  }

  /**
   * 不随主题变化的 Theme，解决夜间模式下仍保持日间模式样式的 UI 需求
   * 同: [LPImageView] -> fixedTheme
   */
  private var fixedTheme: Resources.Theme? = null;

  override fun getView(): View = this

  init {
    themeAttr = attrs?.getBackgroundAttr() ?: 0
    fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
  }

  final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // ev.action is not masked, so only these plain action values match.
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        isTouching = true
        hasMoved = false
        removeCallbacks(idleRunnable)
      }

      MotionEvent.ACTION_MOVE -> {
        hasMoved = true
      }

      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        isTouching = false
        postDelayed(idleRunnable, idleDelayMillis)
        // Fires on lift or cancel only if a move happened since the last down.
        if (hasMoved) {
          touchScrollListener?.invoke()
        }
      }
    }
    // touchListener sees every event, but only while the content can scroll.
    if (isContentScrollable()) {
      touchListener?.invoke(ev)
    }

    return super.dispatchTouchEvent(ev)
  }

  final override fun onApplyTheme(theme: Resources.Theme) {
    applyThemeBackground(fixedTheme ?: theme, themeAttr)
  }

  final override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Each scroll change restarts the wait. While a finger is down nothing is reposted, and the
    // lift in dispatchTouchEvent posts the runnable instead.
    removeCallbacks(idleRunnable)
    if (!isTouching) {
      postDelayed(idleRunnable, idleDelayMillis)
    }
  }

  /**
   * 只有可滚动的时候才触发事件
   */
  final override fun onTouchEvent(event: MotionEvent): Boolean {
    // Returns false when the content fits, so the view does not claim the gesture even if
    // NestedScrollView handled it.
    return super.onTouchEvent(event) && isContentScrollable()
  }

  fun setTouchListener(onTouch: (ev: MotionEvent?) -> Unit) {
    touchListener = onTouch
  }

  fun setScrollIdleListener(scrollIdleListener: () -> Unit) {
    this.scrollIdleListener = scrollIdleListener
  }

  /** Whether a finger is on the view; the idle listener waits until it is lifted. */
  val touching: Boolean
    get() = isTouching

  /** The listener that hears when scrolling has come to rest. */
  val onScrollIdle: (() -> Unit)?
    get() = scrollIdleListener

  fun setTouchScrollListener(touchScrollListener: () -> Unit) {
    this.touchScrollListener = touchScrollListener
  }

  private fun isContentScrollable(): Boolean {
    if (childCount > 0) {
      val child = getChildAt(0)
      // Example: height 800 with no padding, and a 750 px child with 20 px top and bottom margins,
      // gives 790, which is not above 800, so the content is not scrollable.
      val lp = child.layoutParams as FrameLayout.LayoutParams
      val childWith = child.height + lp.topMargin + lp.bottomMargin
      return childWith > height - paddingTop - paddingBottom
    }
    return false
  }

  /**
   * Only stores the theme for the next onApplyTheme.
   */
  open fun setFixedTheme(theme: Resources.Theme?) {
    fixedTheme = theme
  }

  companion object {
    /** The delay, in ms, from the last scroll change to the idle listener. */
    const val DEFAULT_DURATION = 50
  }

}
