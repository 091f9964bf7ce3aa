/*
 * Inflates a crop image view with an overlay view above it and links the two. Once the image is
 * fitted, the overlay recomputes its rect, and each new overlay rect becomes the image's crop
 * rect.
 */
package com.tordevio.larkplayer.module.base.widget.crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.CropLayoutBinding

class CropLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  @JvmField val binding: CropLayoutBinding =
    CropLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  val cropView: CropImageView
    get() = binding.viewCrop

  val overlayView: OverlayView
    get() = binding.viewOverlay

  init {
    binding.viewCrop.cropBoundsChangeCallback = { binding.viewOverlay.updateOverlayRect() }
    // setCropRect does not fire cropBoundsChangeCallback, so the two callbacks cannot loop.
    binding.viewOverlay.overlayRectChangeCallback = { cropView.setCropRect(it) }
  }
}
