/*
 * Dims everything outside a rounded rectangle of a fixed aspect ratio, strokes its border and
 * reports the rectangle to a listener. updateOverlayRect sizes the rect from the laid-out width
 * and height and rebuilds the cached path, which onDraw only paints. If no width is known yet, the
 * update is deferred until onLayout reports a size change.
 */
package com.tordevio.larkplayer.module.base.widget.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import app.core.ScreenUtils

class OverlayView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  @JvmField val overlayColor = Color.parseColor("#CC000000")
  @JvmField val borderPaint = Paint()

  @JvmField val overlayRect = RectF()
  @JvmField val overlayPath = Path()

  @JvmField var aspectRatio: Float = 1f
  @JvmField var cornerRadius: Float = ScreenUtils.dpToPx(16f, context).toFloat()
  @JvmField var viewWidth: Int = 0
  @JvmField var viewHeight: Int = 0
  @JvmField var sidePadding = 0

  /**
   * Set when updateOverlayRect runs before layout and cleared when onLayout redoes the update.
   */
  @JvmField var pendingRectUpdate = false
  var overlayRectChangeCallback: ((RectF) -> Unit)? = null

  val cropRect: RectF
    get() = overlayRect

  init {
    borderPaint.apply {
      color = Color.parseColor("#FFF3F6F8")
      this.isAntiAlias = true
      strokeWidth = ScreenUtils.dpToPx(1f, context).toFloat()
      style = Paint.Style.STROKE
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    canvas.apply {
      save()
      // The DIFFERENCE clip limits the fill to outside the path, and restoring before drawPath
      // keeps the border stroke unclipped.
      clipPath(overlayPath, Region.Op.DIFFERENCE)
      drawColor(overlayColor)
      restore()
      drawPath(overlayPath, borderPaint)
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (changed) {
      // The width leaves sidePadding on each side, while the height is used whole.
      viewWidth = width - sidePadding * 2
      viewHeight = height
      if (pendingRectUpdate) {
        pendingRectUpdate = false
        updateOverlayRect()
      }
    }
  }

  fun updateOverlayRect() {
    if (viewWidth > 0) {
      // For example, 1000x800 with ratio 1 gives 1000 > 800, so the rect is 800 wide at offsetX
      // 100, which is (100, 0, 900, 800).
      if (viewWidth / aspectRatio > viewHeight) {
        val cropWidth = viewHeight * aspectRatio
        val offsetX = (viewWidth - cropWidth) / 2
        overlayRect.set(offsetX, 0f, cropWidth + offsetX, viewHeight.toFloat())
      } else {
        // For example, 800x1200 with ratio 1 and no padding gives cropHeight 800 and offsetY 200.
        val cropHeight = viewWidth / aspectRatio
        val offsetY = (viewHeight - cropHeight) / 2
        overlayRect.set(
          sidePadding.toFloat(),
          offsetY,
          sidePadding + viewWidth.toFloat(),
          cropHeight + offsetY
        )
      }
      // Passes the live overlayRect, and CropImageView.setCropRect copies its values.
      overlayRectChangeCallback?.invoke(overlayRect)
      overlayPath.reset()
      overlayPath.addRoundRect(overlayRect, cornerRadius, cornerRadius, Path.Direction.CW)
      postInvalidate()
    } else {
      // Size not known yet; redo once laid out.
      pendingRectUpdate = true
    }
  }
}
