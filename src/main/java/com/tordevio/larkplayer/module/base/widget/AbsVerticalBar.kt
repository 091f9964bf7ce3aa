/*
 * Shows an icon, a percentage label and a VerticalSeekBar from one inflated layout, and leaves
 * subclasses to restyle them through updateForProgress. An integer progress is clamped to 0..100,
 * pushed to the seek bar, then handed to updateForProgress as a 0..1 fraction. The Float setter
 * first records the exact value, so getAccurateProgress can report more than the seek bar's
 * integer. setText overwrites that value, so subclasses that call it from updateForProgress
 * replace the exact value with the integer.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.ActionFunction
import app.core.OneArgFunction
import app.core.TwoArgFunction
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class AbsVerticalBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var maxValue: Int


  var ivIcon: LPImageView

  var tvValue: LPTextView

  var vSeekbar: VerticalSeekBar

  private var floatProgress = 0f

  init {
    LayoutInflater.from(context).inflate(R.layout.view_vertical_bar, this)
    ivIcon = findViewById<LPImageView>(R.id.iv_icon)!!
    tvValue = findViewById<LPTextView>(R.id.tv_value)!!
    vSeekbar = findViewById<VerticalSeekBar>(R.id.v_seekbar)!!
    // Read once here; maxValue has no setter, so assigning it later does not change the seek bar.
    maxValue = vSeekbar.maxValue
  }

  fun getAccurateProgress(): Float {
    // Returns the larger value: progress 42 with floatProgress 42.6 gives 42.6, while a stale
    // lower floatProgress is ignored.
    return Math.max(vSeekbar.progress.toFloat(), floatProgress)
  }

  fun getProgress(): Int {
    return vSeekbar.progress
  }

  fun setOnPressListener(listener: OneArgFunction) {
    vSeekbar.setOnPressListener { listener.invoke(it) }
  }

  fun setOnProgressChangeListener(listener: OneArgFunction) {
    val action = ActionFunction(1, listener, this)
    vSeekbar.setOnProgressChangeListener { action.invoke(it) }
  }

  fun setOnReleaseListener(reportAction: TwoArgFunction, listener: OneArgFunction?) {
    vSeekbar.setOnReleaseListener({ percent, isLongTask -> reportAction.invoke(percent, isLongTask) },
      listener?.let { { percent: Float -> it.invoke(percent); Unit } })
  }

  fun setProgress(progress: Float) {
    floatProgress = progress
    setProgress(progress.toInt())
  }

  open fun setText(progress: Int) {
    val newProgress = Math.max(progress, 0)
    floatProgress = newProgress.toFloat()
    tvValue.text = context.getString(R.string.percent_num, newProgress)
  }

  //progress 0-100
  fun setProgress(progress: Int) {
    // For example, 150 becomes 100, -5 becomes 0, and 42 reaches updateForProgress as 0.42.
    val newProgress = Math.min(Math.max(progress, 0), 100)
    vSeekbar.setProgress(newProgress)
    updateForProgress(newProgress / 100.0f)
  }

  abstract fun updateForProgress(percent: Float)

}
