/*
 * Circular widget on a themed 140 dp oval background that shows either a numeric progress readout
 * or a status icon. setProgress shows the container with the number and hides the icon. setStatus
 * does the reverse and sets the bar and the icon from a status code. The binding is attached to
 * this view on creation and unbound when the view leaves the window.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.core.RoundProgressItemBinding
import app.core.UiUtils
import app.core.resolveThemeColor
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class CircleGradientProgressBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
  private val binding: RoundProgressItemBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.circle_progress_view, this, true, null
  )

  init {
    val bgColor = context.theme.resolveThemeColor(BaseR.attr.bg_overlay_top)
    val size = UiUtils.dpToPx(140)
    background = GradientDrawable().apply {
      shape = GradientDrawable.OVAL
      setColor(bgColor)
      setSize(size, size)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    binding.unbind()
  }

  fun setProgress(progress: Int) {
    binding.progressBar.progress = progress
    binding.thumbnail.visibility = View.GONE
    binding.container.visibility = View.VISIBLE
    // The label shows the raw number, so it is not clamped or formatted as a percent.
    binding.titleView.text = progress.toString()
  }

  fun setStatus(status: Int) {
    binding.container.visibility = View.GONE
    binding.thumbnail.visibility = View.VISIBLE
    // Status 0 empties the bar, 2 fills it, and -1 shows the fail icon but leaves the bar where it
    // was. Any other code only swaps visibility and keeps the previous icon.
    when (status) {
      0 -> {
        binding.progressBar.progress = 0
        binding.thumbnail.setImageResource(R.drawable.ic_online_match_not_start)
      }
      2 -> {
        binding.progressBar.progress = 100
        binding.thumbnail.setImageResource(R.drawable.ic_online_match_succeed)
      }
      -1 -> {
        binding.thumbnail.setImageResource(R.drawable.ic_online_match_fail)
      }
    }
  }
}
