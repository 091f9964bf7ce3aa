/*
 * Vertical bar that fills upward from the bottom as progress goes from 0 to 150, drawn inside a
 * rounded clip built in onSizeChanged. Up to 100 it fills in the progress color; the part above
 * 100 is drawn over it in the overflow color, scaled so that 150 fills the full height.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.core.ThemeUtils
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.dimen

class VerticalProgressBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  var progress = 0
    set(value) {
      // Values outside 0..150 are clamped, e.g. 200 becomes 150 and -5 becomes 0.
      field = value.coerceAtMost(150).coerceAtLeast(0)
      invalidate()
    }

  private val backgroundColor = ThemeUtils.resolveThemeColor(context.theme, R.attr.white_opacity_20)
  private val progressColor = ThemeUtils.resolveThemeColor(context.theme, R.attr.white_solid)
  private val overflowColor = ThemeUtils.resolveThemeColor(context.theme, R.attr.positive_content)
  private val cornerRadius = context.resources.getDimensionPixelSize(dimen.spacing_large).toFloat()
  private val strokeRadius = context.resources.getDimensionPixelSize(dimen.spacing_xsmall).toFloat()

  private val clipPath = Path()
  private val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
  }
  private val rect = RectF()


  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    paint.color = backgroundColor
    // save and restore keep the clip to this bar's drawing; the clip depends on clipPath having
    // been sized in onSizeChanged.
    canvas.save()
    canvas.clipPath(clipPath)
    rect.set(0F, 0F, width.toFloat(), height.toFloat())
    canvas.drawRect(rect, paint)

    paint.color = progressColor
    val realProgress = if (progress > 100) 100 else progress
    rect.set(
              0F, height - height.toFloat() * realProgress / 100, width.toFloat(), height.toFloat())
    canvas.drawRoundRect(rect, strokeRadius, strokeRadius, paint)

    // Progress above 100 is drawn on top in the overflow color, scaled over the remaining 50
    if (progress > 100) {
      paint.color = overflowColor
      val overflowProgress = progress - 100
      // With height 200 and progress 130, the overflow of 30 out of 50 gives a top of 200 -
      // 200*30/50 = 80, covering the lower 60%.
      rect.set(0F, height - height.toFloat() * overflowProgress / 50, width.toFloat(), height.toFloat())
      canvas.drawRoundRect(rect, strokeRadius, strokeRadius, paint)
    }
    canvas.restore()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    clipPath.reset()
    val rectF = RectF(0.0f, 0.0f, w.toFloat(), h.toFloat())
    // The clip uses the larger cornerRadius, while the bars round their own corners with
    // strokeRadius.
    clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
  }
}
