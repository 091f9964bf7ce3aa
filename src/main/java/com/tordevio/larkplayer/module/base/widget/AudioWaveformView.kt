package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.core.ScreenUtils
import app.core.ThemeAware
import app.core.WaveData
import app.core.resolveThemeColor
import app.core.resolveThemeForMode
import com.bratevia.base.R

/**
 * View used to visualize waveform
 */
class AudioWaveformView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet), ThemeAware {

  /**
   * The data need to be drawn is called by app
   */
  var waveData: WaveData? = null
    set(value) {
      field = value
      if (value?.data != null && alpha != 0f) {
        invalidate()
      }
    }

  /**
   * The current progress of player
   */
  var progress: Float = 0f
    set(value) {
      field = value
      waveData?.data?.let {
        if (alpha != 0f) {
          invalidate()
        }
      }
    }

  var activeColor: Int = 0
  var inactiveColor: Int = 0

  private val barWidthRatio = 1f

  /**
   * A barCount of bars need to be drawn
   */
  private val barCount = 25
  private val cornerRadius = ScreenUtils.dpToPx(2f, context).toFloat()

  /**
   * Minimum height of the drawn rectangle. By default, the height of a rectangle drawn when a very small value is obtained is 0, that is, it is not displayed at all
   */
  private val minBarHeight = ScreenUtils.dpToPx(2f, context).toFloat()
  private val activePaint = Paint()
  private val inactivePaint = Paint()

  var barWidth = 0
  var offsetX = 0f

  /**
   * Fade factor from 0 to 1, set by animateAlpha. It starts at 0, so nothing is drawn or
   * invalidated until animateAlpha(false) runs.
   */
  private var alpha: Float = 0f

  private var fixedTheme: Resources.Theme? = null

  init {
    activePaint.isAntiAlias = true
    inactivePaint.isAntiAlias = true
    activePaint.style = Paint.Style.FILL
    inactivePaint.style = Paint.Style.FILL

    attributeSet?.let {
      // The fixed theme is resolved only when attributes are given. Otherwise it stays null until
      // setFixedTheme is called.
      fixedTheme = resolveThemeForMode(context, it)
    }
  }

  fun animateAlpha(hide: Boolean) {
    animate().setDuration(300)
      .setInterpolator(LinearInterpolator())
      .setUpdateListener {
        // Always runs the full range, 1 to 0 when hiding and 0 to 1 otherwise, whatever the
        // current value.
        this.alpha = if (hide) 1 - (it.animatedFraction) else it.animatedFraction
        this.invalidate()
      }.start()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    barWidth = 0
  }

  private fun getBarX(index: Int, width: Int): Float {
    var currentBarWidth = barWidth
    // Bar width and offset are worked out once and cached. A later size change clears them so
    // they are worked out again.
    if (currentBarWidth <= 0) {
      // Bars and the gaps between them share the width, and each gap is barWidth * barWidthRatio.
      // For example, 500px / 49 gives 10px bars and an offset of (500 - 250 - 240) / 2 = 5.
      currentBarWidth = ((width.toFloat()) / ((barCount) + (barCount - 1) * barWidthRatio)).toInt()
      barWidth = currentBarWidth
      //Remaining width equal on both sides
      offsetX = (width.toFloat() - (currentBarWidth * barCount) - (currentBarWidth * barWidthRatio * (barCount - 1))) / 2
    }
    // Returns the centre of the bar. With barWidth 10 and offset 5, index 0 gives 10 and index 1
    // gives 30.
    return (index + 1) * currentBarWidth.toFloat() + index * currentBarWidth.toFloat() * barWidthRatio - currentBarWidth * 0.5f + offsetX
  }

  override fun onApplyTheme(theme: Resources.Theme?) {
    // A theme from the attributes or from setFixedTheme wins over the context theme. The theme
    // argument is not used.
    val resolvedTheme = fixedTheme ?: context.theme
    activeColor = resolvedTheme.resolveThemeColor(R.attr.white_opacity_50)
    inactiveColor = resolvedTheme.resolveThemeColor(R.attr.white_opacity_20)
    activePaint.color = activeColor
    inactivePaint.color = inactiveColor
    waveData?.data?.let {
      if (alpha != 0f) {
        invalidate()
      }
    }
    waveData?.data?.let {
      if (alpha != 0f) {
        invalidate()
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val waveData = this.waveData
    if (waveData?.data == null || alpha == 0f) return

    val width = width
    val height = height

    if (width == 0 || height == 0) {
      return
    }

    val data = waveData?.data ?: return
    data.forEachIndexed { index, data ->
      val paint: Paint
      val barX = getBarX(index, width)
      // Progress is a 0..1 fraction. A bar is active when its centre lies left of progress *
      // width.
      if (barX < progress * width) {
        paint = activePaint
        // Scales the theme colour's own alpha by the fade factor.
        paint.alpha = (Color.alpha(activeColor) * alpha).toInt()
      } else {
        paint = inactivePaint
        paint.alpha = (Color.alpha(inactiveColor) * alpha).toInt()
      }

      // Sample values are scaled by the view height. Bars grow up from the bottom edge and are
      // never shorter than minBarHeight.
      val barHeight = (data * height).coerceAtLeast(minBarHeight)
      canvas.drawRoundRect(
        barX - barWidth * 0.5f,
        height.toFloat() - (barHeight),
        barX + barWidth * 0.5f,
        height.toFloat(),
        cornerRadius,
        cornerRadius,
        paint
      )
    }
  }

  override fun getView(): View {
    return this
  }

  fun setFixedTheme(theme: Resources.Theme?) {
    fixedTheme = theme
  }
}
