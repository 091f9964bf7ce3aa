package com.tordevio.larkplayer.module.video.opepanel

import androidx.appcompat.app.AppCompatActivity
import app.core.MainThreadExecutor
import app.core.OptionPanel
import app.core.PlaybackManager2
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo

class BottomOpeMode : BottomOpePanel() {

  @JvmField
  var callback: ((Boolean) -> Unit)? = null
  private var modeChangeListener: (() -> Unit)? = null

  override fun createPresenter(activity: AppCompatActivity): OptionPanel? {
    // Without a "mode_info" argument no panel is built, and onCreateView returns no view.
    val modeInfo = arguments?.getParcelable<VideoOptionInfo>("mode_info")
    modeInfo ?: return null

    return OptionPanel(activity, modeInfo).apply {
      // The speed callback runs after dismiss(); the playlist listener runs before it.
      onSpeedSelected = { content, selected ->
        // The picked option's id is the speed, e.g. "1.5".
        PlaybackManager2.setSpeed(content.contentId.toFloat())
        dismiss()
        // Posted after the speed that setSpeed posts, so the callback reads the speed now set.
        MainThreadExecutor.execute { callback?.invoke(selected) }
      }

      onPlaylistSelected = {
        modeChangeListener?.invoke()
        dismiss()
      }
    }
  }

  fun setModeChangeListener(listener: () -> Unit) {
    this.modeChangeListener = listener
  }

  fun setCallback(callback: (isCancel: Boolean) -> Unit) {
    this.callback = callback
  }

  /** Run by OptionResetAction kind 17 after the panel was closed. */
  var onClose: (() -> Unit)? = null

  fun close() {
    dismiss()
  }

  companion object {
    /** The mode a sheet opens in when its caller gives none. */
    @JvmField
    val DEFAULT_MODE = 0
  }
}
