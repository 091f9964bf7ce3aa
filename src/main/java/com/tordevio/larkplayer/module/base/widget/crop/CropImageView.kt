/*
 * Shows an image through a matrix that the user can pan and pinch-zoom, and keeps the image
 * covering a crop rectangle. onLayout fits the crop rect into the padded view, sets the scale
 * limits and applies an initial covering scale. Touch events go to the two gesture detectors, and
 * when the finger lifts, adjustImageToCropBounds shifts or enlarges the image until it covers the
 * crop rect again. The setImageMatrix override refreshes mappedCorners and mappedCenter from the
 * stored matrix, so the coverage checks read the current placement. setCropRect lets another view
 * replace the crop rect, which recomputes the limits and the placement.
 */
package com.tordevio.larkplayer.module.base.widget.crop

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.core.CropImageLoadTask
import app.core.CropScaleListener
import app.core.ErrorHandlerWrapper
import app.core.IntWrapper
import app.core.Logger
import app.core.MultiGestureListener
import app.core.RectUtils
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  /**
   * Working copy of the image transform, copied from the view's matrix by the setImageMatrix
   * override.
   */
  @JvmField val imageMatrix = Matrix()
  /**
   * Image corner coordinates mapped into view space by imageMatrix and rewritten on each
   * setImageMatrix call.
   */
  @JvmField val mappedCorners = FloatArray(8)
  @JvmField val mappedCenter = FloatArray(2)
  /**
   * Scratch buffer for Matrix.getValues in computeScale.
   */
  @JvmField val matrixValues = FloatArray(9)

  /**
   * Drawable corners and centre in the image's own pixel coordinates, set in onLayout; these are
   * the source points for mappedCorners and mappedCenter.
   */
  @JvmField var imageCorners = FloatArray(8)
  @JvmField var imageCenter = FloatArray(2)

  @JvmField val cropRect = RectF()
  /**
   * Scratch matrix for the trial centring move in adjustImageToCropBounds.
   */
  @JvmField val tempMatrix = Matrix()

  /**
   * Midpoint of the first two pointers, stored on multi-touch events for the gesture listeners,
   * which receive this view.
   */
  @JvmField var pinchCenterX = 0f
  @JvmField var pinchCenterY = 0f
  @JvmField var needsInitialLayout = false
  @JvmField var imageBoundsSet = false
  @JvmField var contentWidth = 0
  @JvmField var contentHeight = 0
  @JvmField val aspectRatio: Float = 1f

  @JvmField var maxScale: Float = 1f
  @JvmField var minScale: Float = 1f
  @JvmField val maxScaleLimit: Float = 10f

  /**
   * Recomputed from imageMatrix on each read, so it reflects the latest scale.
   */
  private val currentScale: Float
    get() = computeScale(imageMatrix)

  @JvmField val gestureDetector =
    GestureDetector(context, MultiGestureListener(2, this))
  @JvmField val scaleGestureDetector =
    ScaleGestureDetector(context, CropScaleListener(this))

  var cropBoundsChangeCallback: (() -> Unit)? = null

  init {
    scaleType = ImageView.ScaleType.MATRIX
  }

  // Smallest scale at which the image still covers the crop rect in either orientation.
  fun updateScaleLimits(imageWidth: Float, imageHeight: Float) {
    // Takes the largest of the four crop-side to image-side ratios. For example, a 300x300 crop
    // and a 600x400 image give max(0.5, 0.75, 0.75, 0.5) = 0.75, so the 400 side still spans 300.
    minScale = (cropRect.width() / imageWidth).coerceAtLeast(cropRect.width() / imageHeight)
      .coerceAtLeast((cropRect.height() / imageHeight).coerceAtLeast(cropRect.height() / imageWidth))
    maxScale = maxScaleLimit
  }

  /**
   * Returns the length of the matrix's first column (scale X, skew Y), which stays the uniform
   * scale factor under rotation; for example, a plain scale of 2 gives sqrt(4 + 0) = 2.
   */
  fun computeScale(matrix: Matrix): Float {
    matrix.getValues(matrixValues)
    val scaleXSquared = Math.pow(matrixValues[Matrix.MSCALE_X].toDouble(), 2.0)
    matrix.getValues(matrixValues)
    return Math.sqrt(Math.pow(matrixValues[Matrix.MSKEW_Y].toDouble(), 2.0) + scaleXSquared).toFloat()
  }

  /**
   * Compares axis-aligned bounding boxes and returns true only when the crop box lies fully inside
   * the image box.
   */
  fun isImageCoveringCrop(corners: FloatArray): Boolean {
    val imageCornersCopy = corners.copyOf()
    val cropCorners = RectUtils.rectToCorners(cropRect)
    return RectUtils.cornersToRect(imageCornersCopy).contains(RectUtils.cornersToRect(cropCorners))
  }

  /**
   * Applies the factor about (px, py) only when the result stays within [minScale, maxScale], and
   * a factor of exactly 1 does nothing. For example, a current scale of 2 with a delta of 6 would
   * give 12, above 10, so it is dropped rather than clamped.
   */
  fun zoomAt(deltaScale: Float, px: Float, py: Float) {
    if (deltaScale > 1f && currentScale * deltaScale <= maxScale) {
      if (deltaScale != 0f) {
        imageMatrix.postScale(deltaScale, deltaScale, px, py)
        setImageMatrix(imageMatrix)
      }
    } else if (deltaScale < 1f && currentScale * deltaScale >= minScale && deltaScale != 0f) {
      imageMatrix.postScale(deltaScale, deltaScale, px, py)
      setImageMatrix(imageMatrix)
    }
  }

  // Moves and, if needed, scales the image so that it fully covers the crop rect.
  fun adjustImageToCropBounds() {
    // Needs the corner arrays that onLayout fills from the drawable.
    if (imageBoundsSet) {
      if (!isImageCoveringCrop(mappedCorners)) {
        val centerX = mappedCenter[0]
        val centerY = mappedCenter[1]
        val scale = currentScale
        // This move puts the image centre on the crop centre. It is tried on a copy to choose a
        // branch, and it is kept as the real move when scaling is also needed.
        var deltaX = cropRect.centerX() - centerX
        var deltaY = cropRect.centerY() - centerY
        tempMatrix.reset()
        tempMatrix.setTranslate(deltaX, deltaY)
        val movedCorners = mappedCorners.copyOf()
        tempMatrix.mapPoints(movedCorners)
        val coversAfterMove = isImageCoveringCrop(movedCorners)
        val deltaScale: Float
        if (coversAfterMove) {
          // Only shift by the amount the image falls short of each crop edge.
          val cornersCopy = mappedCorners.copyOf()
          val cropCorners = RectUtils.rectToCorners(cropRect)
          val imageBounds = RectUtils.cornersToRect(cornersCopy)
          val cropBounds = RectUtils.cornersToRect(cropCorners)
          val deltaLeft = imageBounds.left - cropBounds.left
          val deltaTop = imageBounds.top - cropBounds.top
          val deltaRight = imageBounds.right - cropBounds.right
          val deltaBottom = imageBounds.bottom - cropBounds.bottom
          // Only edges that fall short contribute. For example, an image left of 10 against a crop
          // left of 0 gives deltaX = -10, while an image right of 290 against a crop right of 300
          // gives deltaX = +10.
          deltaX = -((if (deltaLeft > 0f) deltaLeft else 0f) + (if (deltaRight < 0f) deltaRight else 0f))
          deltaY = -((if (deltaTop > 0f) deltaTop else 0f) + (if (deltaBottom < 0f) deltaBottom else 0f))
          deltaScale = 0f
        } else {
          val tempCropRect = RectF(cropRect)
          val sides = FloatArray(2)
          // Lengths from the first mapped corner point to the second and from the second to the
          // third, measured in view space so they hold under rotation.
          val widthPow = Math.pow((mappedCorners[0] - mappedCorners[2]).toDouble(), 2.0)
          sides[0] = Math.sqrt(Math.pow((mappedCorners[1] - mappedCorners[3]).toDouble(), 2.0) + widthPow).toFloat()
          val heightPow = Math.pow((mappedCorners[2] - mappedCorners[4]).toDouble(), 2.0)
          sides[1] = Math.sqrt(Math.pow((mappedCorners[3] - mappedCorners[5]).toDouble(), 2.0) + heightPow).toFloat()
          val widthScale = tempCropRect.width() / sides[0]
          val heightScale = tempCropRect.height() / sides[1]
          // Turns the factor into an absolute scale gain. For example, scale 1, edges of 200 and
          // 400, and a 300x300 crop give max(1.5, 0.75) = 1.5, so deltaScale = 0.5.
          deltaScale = (if (widthScale < heightScale) heightScale else widthScale) * scale - scale
        }
        // The move comes first, so the zoom about the crop centre grows the image around its
        // centred position.
        if (deltaX != 0f || deltaY != 0f) {
          imageMatrix.postTranslate(deltaX, deltaY)
          setImageMatrix(imageMatrix)
        }
        if (!coversAfterMove) {
          val targetScale = scale + deltaScale
          val cropCenterX = cropRect.centerX()
          val cropCenterY = cropRect.centerY()
          // A target above maxScale leaves the image centred but unscaled.
          if (targetScale <= maxScale) {
            zoomAt(targetScale / currentScale, cropCenterX, cropCenterY)
          }
        }
      }
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // imageBoundsSet stops later layouts from resetting the user's pan and zoom.
    if (needsInitialLayout && !imageBoundsSet) {
      contentWidth = width - paddingRight - paddingLeft
      contentHeight = height - paddingBottom - paddingTop
      val image = drawable
      if (image != null) {
        val imageWidth = image.intrinsicWidth.toFloat()
        val imageHeight = image.intrinsicHeight.toFloat()
        val imageRect = RectF(0f, 0f, imageWidth, imageHeight)
        imageCorners = RectUtils.rectToCorners(imageRect)
        imageCenter = floatArrayOf(imageRect.centerX(), imageRect.centerY())
        imageBoundsSet = true
        // The crop rect is the largest aspectRatio-shaped box centred in the content area. For
        // example, 1080x1500 with ratio 1 gives fittedHeight 1080 and the rect (0, 210, 1080,
        // 1290).
        val viewWidth = contentWidth.toFloat()
        val fittedHeight = viewWidth / aspectRatio
        val viewHeight = contentHeight.toFloat()
        if (fittedHeight > viewHeight) {
          val cropWidth = aspectRatio * viewHeight
          val offsetX = (viewWidth - cropWidth) / 2
          cropRect.set(offsetX, 0f, cropWidth + offsetX, viewHeight)
        } else {
          val offsetY = (viewHeight - fittedHeight) / 2
          cropRect.set(0f, offsetY, viewWidth, fittedHeight + offsetY)
        }
        Objects.toString(cropRect)
        Logger.log()
        updateScaleLimits(imageWidth, imageHeight)
        val rectWidth = cropRect.width()
        val rectHeight = cropRect.height()
        // The larger ratio makes the image cover both axes, and the translation centres it inside
        // a crop-sized box at the view origin.
        val initialScale = (rectWidth / imageWidth).coerceAtLeast(rectHeight / imageHeight)
        imageMatrix.reset()
        imageMatrix.postScale(initialScale, initialScale)
        imageMatrix.postTranslate(
          (rectWidth - imageWidth * initialScale) / 2f,
          (rectHeight - imageHeight * initialScale) / 2f
        )
        Logger.log()
        setImageMatrix(imageMatrix)
        // In CropLayout this makes the overlay compute its rect, which comes back through
        // setCropRect and re-runs adjustImageToCropBounds.
        cropBoundsChangeCallback?.invoke()
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (event != null) {
      if (event.pointerCount > 1) {
        pinchCenterX = (event.getX(1) + event.getX(0)) / 2
        pinchCenterY = (event.getY(1) + event.getY(0)) / 2
      }
      gestureDetector.onTouchEvent(event)
      scaleGestureDetector.onTouchEvent(event)
      // Snaps the image back over the crop rect when the last finger lifts.
      if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
        adjustImageToCropBounds()
      }
    }
    // Returns true for every event, so this view keeps receiving the rest of the gesture.
    return true
  }

  /**
   * Limits are recomputed before the adjustment, so the zoom step uses bounds that match the new
   * rect.
   */
  fun setCropRect(rect: RectF) {
    cropRect.set(rect)
    val image = drawable
    if (image != null) {
      updateScaleLimits(image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
    }
    adjustImageToCropBounds()
  }

  /**
   * Any placement set through here is reflected in mappedCorners and mappedCenter, which match
   * what is drawn.
   */
  override fun setImageMatrix(newMatrix: Matrix?) {
    super.setImageMatrix(newMatrix)
    imageMatrix.set(newMatrix)
    imageMatrix.mapPoints(mappedCorners, imageCorners)
    imageMatrix.mapPoints(mappedCenter, imageCenter)
  }

  fun setImageUri(
    scope: CoroutineScope,
    cropRatioWidth: Int,
    cropRatioHeight: Int,
    uri: Uri,
    failCallback: () -> Unit
  ) {
    val width = IntWrapper().apply { value = cropRatioWidth }
    val height = IntWrapper().apply { value = cropRatioHeight }
    // Loads on Dispatchers.Default, with an ErrorHandlerWrapper built from failCallback added to
    // the coroutine context.
    scope.launch(Dispatchers.Default + ErrorHandlerWrapper(failCallback)) {
      CropImageLoadTask(width, height, this@CropImageView, uri, failCallback, null).invokeSuspend(Unit)
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
