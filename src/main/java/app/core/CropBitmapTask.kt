/*
 * Crops the bitmap shown in the crop view to the on-screen crop rectangle by mapping that
 * rectangle back into source-bitmap pixels through the view's current scale. A successful crop is
 * handed to ScopeHolder2. onComplete then runs on the main thread whether or not the crop
 * succeeded.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun ImageCropFragment.cropBitmapWithFeatureFlag(onComplete: () -> Unit) {
    val cropImageHelper = binding!!.cropLayout.cropView
    // This runs first so that the scale, crop rectangle and mapped corners read below all reflect
    // the adjusted image.
    cropImageHelper.adjustImageToCropBounds()
    val scale = cropImageHelper.computeScale(cropImageHelper.imageMatrix)
    val cropRect = cropImageHelper.cropRect
    // The bounding box of the image's mapped corners gives the on-screen position of the bitmap's
    // top-left pixel.
    val mappedBoundingRect = RectUtils.cornersToRect(cropImageHelper.mappedCorners)

    var cropped: Bitmap? = null
    try {
        val drawable = cropImageHelper.drawable
        if (drawable != null) {
            val source = (drawable as? BitmapDrawable)?.bitmap
            if (source != null) {
                val cropX = mappedBoundingRect.left
                val cropY = mappedBoundingRect.top
                // Screen offsets are divided by the scale to get source pixels. For example,
                // cropRect.left 150, cropX 50 and scale 2 give origX 50.
                val origX = ((cropRect.left - cropX) / scale).roundToInt()
                val origY = ((cropRect.top - cropY) / scale).roundToInt()
                // The far edges are rounded, not the sizes: a crop at the image's edge ends there.
                val origW = ((cropRect.right - cropX) / scale).roundToInt() - origX
                val origH = ((cropRect.bottom - cropY) / scale).roundToInt() - origY
                // Skip cropping when the area reaches past the source bitmap.
                if (origX + origW <= source.width && origY + origH <= source.height) {
                    cropped = Bitmap.createBitmap(source, origX, origY, origW, origH)
                }
            }
        }
    } catch (e: Exception) {
        SystemUtils.isDebugLoggerEnabled()
        cropped = null
    }

    // Only a non-null crop is stored, so a failed crop leaves any earlier stored bitmap as it was.
    if (cropped != null) {
        ScopeHolder2.instance.storeBitmap(cropped)
        withContext(Dispatchers.Main) {
            onComplete()
        }
    } else {
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
