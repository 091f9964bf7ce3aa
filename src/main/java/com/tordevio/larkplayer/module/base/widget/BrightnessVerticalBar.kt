/*
 * Brightness bar that picks a weak or full icon from the percentage and shows the number as text.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BrightnessVerticalBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsVerticalBar(context, attrs, defStyleAttr) {

  override fun updateForProgress(percent: Float) {
    // For example, a fraction of 0.5 gives 50; values above 1 are capped at 100.
    val percentAbs = Math.min((percent * 100).toInt(), 100)
    if (percentAbs <= 0) {
      ivIcon.setImageResource(R.drawable.ic_lightness_weak)
    } else if (percentAbs < 99) {
      ivIcon.setImageResource(R.drawable.ic_lightness_weak)
    } else {
      ivIcon.setImageResource(R.drawable.ic_lightness_max)
    }
    setText(percentAbs)
  }
}
