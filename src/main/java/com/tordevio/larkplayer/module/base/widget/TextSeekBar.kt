/*
 * Seek bar that draws an optional label centered on the thumb and an optional indicator string
 * just above it, both moving with the thumb. Colors and sizes come from styled attributes, with
 * theme colors as fallbacks, and setText redraws and toggles the activated state.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.core.ThemeUtils
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.styleable

class TextSeekBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

  private val textPaint = Paint()
  private val indicatorPaint = Paint()
  private var text: String? = null
  var indicatorContent: String? = null

  init {
    val typedArray = context.obtainStyledAttributes(attrs, styleable.TextSeekBar)
    val theme = context.theme
    val textColor = typedArray.getColor(
              styleable.TextSeekBar_textColor, ThemeUtils.resolveThemeColor(theme, R.attr.content_main))
    // getDimension returns pixels, so the 7 and 10 fallbacks are raw pixels, not sp.
    val textSize = typedArray.getDimension(styleable.TextSeekBar_textSize, 7F)
    val indicatorTextColor = typedArray.getColor(
              styleable.TextSeekBar_indicatorTextColor, ThemeUtils.resolveThemeColor(theme, R.attr.content_soft))
    val indicatorTextSize = typedArray.getDimension(styleable.TextSeekBar_indicatorTextSize, 10F)
    text = typedArray.getText(styleable.TextSeekBar_text)?.toString()
    typedArray.recycle()

    textPaint.isAntiAlias = true
    textPaint.isDither = true
    textPaint.color = textColor
    textPaint.textSize = textSize
    textPaint.textAlign = Paint.Align.CENTER

    indicatorPaint.isAntiAlias = true
    indicatorPaint.isDither = true
    indicatorPaint.color = indicatorTextColor
    indicatorPaint.textSize = indicatorTextSize
    indicatorPaint.textAlign = Paint.Align.CENTER
    indicatorPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    indicatorPaint.letterSpacing = 0.15f
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    indicatorContent?.let {
      // With center alignment the text is centered on the thumb's left edge shifted by the start
      // padding; the baseline sits fontMetrics.bottom above the thumb's top, so descenders clear
      // it.
      val x = paddingStart + thumb.bounds.left.toFloat()
      val y = thumb.bounds.top - indicatorPaint.fontMetrics.bottom
      canvas.drawText(it, x, y, indicatorPaint)
    }
    text?.let {
      val fm = textPaint.fontMetrics
      val top = fm.top
      val bottom = fm.bottom

      val x = paddingStart + thumb.bounds.left.toFloat()
      // Subtracting (top + bottom) / 2 from the thumb's vertical center centers the glyph box:
      // with top -10 and bottom 3 the baseline lands 3.5px below that center.
      val y = (paddingTop + thumb.bounds.top + thumb.intrinsicHeight / 2).toFloat() - top / 2 - bottom / 2
      canvas.drawText(it, x, y, textPaint)
    }
  }

  fun setText(text: String?) {
    this.text = text
    // Null or blank text clears the activated state, and any other text sets it.
    isActivated = !text.isNullOrBlank()
    invalidate()
  }
}
