/*
 * Shows a bottom sheet that invites the user to migrate, filled from a MigrateConfig looked up
 * under the key "migrate_config". onViewCreated reads the caller's position_source, overrides the
 * texts, reports an exposure event and wires both buttons. The go button hands the config, the
 * position and this fragment to MigrateJumpAction.
 */
package com.tordevio.larkvideo.feature.migrate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AnalyticsEvent
import app.core.DialogLayoutLvMigrateBinding
import app.core.MigrateJumpAction
import app.core.LazyFactory2.loadConfig
import app.core.StringFormats.reportWithProperty as reportEventWithParam
import app.core.resolveThemeColor
import app.core.setClickAction
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Calendar

class MigrateGuideDialog : BaseBottomSheetDialogFragment() {

  private lateinit var binding: DialogLayoutLvMigrateBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Sets the window backdrop to the theme's black_opacity_70 colour. onStart sets the same value
    // again, so both places must change together.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(activity?.theme.resolveThemeColor(BaseR.attr.black_opacity_70)))
    val view = inflater.inflate(R.layout.dialog_layout_lv_migrate, container, false)
    binding = DialogLayoutLvMigrateBinding.bind(view)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setBackgroundDrawable(ColorDrawable(activity?.theme.resolveThemeColor(BaseR.attr.black_opacity_70)))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val position = arguments?.getString("position_source") ?: ""
    // With no config the method returns here. The layout's own texts stay, no exposure is
    // reported, and neither button gets a click action.
    val config = loadConfig(MigrateConfig::class.java, "migrate_config") ?: return
    config.title?.let {
      // A null or empty text keeps the layout default. The title goes into subtitleView and the
      // subtitle into messageView.
      if (it.isNotEmpty()) {
        binding.subtitleView.text = config.title
      }
    }
    config.subtitle?.let {
      if (it.isNotEmpty()) {
        binding.messageView.text = config.subtitle
      }
    }
    val event = AnalyticsEvent().apply {
      category = "Exposure"
    }
    reportEventWithParam(event, "migrate_guide_show", position, "position_source")
    binding.btnMigrateGo.setClickAction(MigrateJumpAction(config, position, this))
    binding.tvMigrateCancel.setClickAction {
      dismiss()
    }
  }

  companion object {
    /**
     * Shared by every instance for the life of the process, starting as null and -1L.
     */
    var lastShownDate: Calendar? = null
    var lastShownTime = -1L
  }
}
