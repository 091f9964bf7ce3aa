/*
 * Shows a battery-optimization prompt in a dialog fragment built on a shared image-and-text
 * binding. onCreateView picks the title and message by the is_from_feedback argument, sets the
 * button label, and loads an icon in the background. It also strips the dialog's title and
 * background. onViewCreated makes the container transparent and attaches the button's click
 * dispatcher. The companion fields are mutable and shared by every instance for the life of the
 * process.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import app.core.BatteryIconOptimizer
import app.core.ClickDispatcher4
import app.core.CommonImageTextDialogBinding
import com.tordevio.v4.gui.base.BaseDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BatteryOptimizationsDialog : BaseDialogFragment() {

  internal lateinit var binding: CommonImageTextDialogBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = CommonImageTextDialogBinding.inflate(inflater)
    // Without arguments, or without this key, the non-feedback title and message are used.
    val isFromFeedback = arguments?.getBoolean("is_from_feedback") ?: false
    val title: String? = context?.getString(
        if (isFromFeedback) {
          R.string.solution_music_stops
        } else {
          R.string.title_battery_optimization
        }
    )
    // A missing context gives an empty title rather than null; the message and the button label
    // below fall back the same way.
    binding.setTitle(title ?: "")
    val message: String? = context?.getString(
        if (isFromFeedback) {
          R.string.dialog_subtitle_battery_optimization_from_feedback
        } else {
          R.string.dialog_subtitle_battery_optimization
        }
    )
    binding.setMessage(message ?: "")
    binding.setButtonText(context?.getString(R.string.allow) ?: "")
    // The icon is fetched on Dispatchers.IO within the view lifecycle scope, so the job is
    // cancelled when the view is destroyed. A null icon leaves the layout's default image.
    context?.let { context ->
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            BatteryIconOptimizer.getBatteryIcon(context)?.let { icon ->
                binding.setIconUrI(icon)
            }
        }
    }
    // The dialog is null when the fragment is embedded rather than shown as a dialog, and these
    // calls are then skipped.
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return binding.root
  }

  @RequiresApi(Build.VERSION_CODES.M)
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
    binding.setClickListener(ClickDispatcher4(11, this))
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  /**
   * These flags live on the companion, so they keep their values across dialog instances until the
   * process ends.
   */
  companion object {

    var shownFlag = false

    var enabled = true

    var lastShownTime = -1L
  }
}
