/*
 * Multi-select screen for audio folders, built directly on the base fragment. It has its own bar
 * with a play button and an add-to button, each wired to AudioFolderClickListener. It adds list
 * spacing and reports the source key as "position_source". It adds no extra build parameters, so
 * the view model receives only index, first_visible and key_source. The controls are enabled when
 * the selection count is nonzero and disabled when it is 0.
 */
package com.tordevio.v4.gui.fragment.multiple

import android.content.res.ColorStateList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.AudioFolderClickListener
import app.core.AudioFolderOperationBinding
import app.core.AudioFolderOperationViewModel
import app.core.ReportBuilder
import app.core.AnalyticsEvent
import app.core.SpacingItemDecoration
import app.core.ThemeUtils
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioFolderOperationFragment : AbsMultipleOperationFragment<AudioFolderOperationViewModel,
    AudioFolderOperationBinding>() {

  override fun getExtraParams(): ReportBuilder {
    return AnalyticsEvent()
        .apply { setProperty(sourceKey, "position_source") }
  }

  override fun getPageName(): String? {
    return "/audio_folder/multiple_select/"
  }

  /**
   * Empty, so the base params are passed to buildItems unchanged.
   */
  override fun getExtraParams2(): Map<String, Any?> = emptyMap()

  override fun addItemDecoration(recyclerView: RecyclerView) {
    activity?.let {
      recyclerView.addItemDecoration(
          SpacingItemDecoration(
              it.resources.getDimensionPixelSize(R.dimen.spacing_normal), 0, 6, 0
          )
      )
    }
  }

  override fun getViewModel(): AudioFolderOperationViewModel {
    return viewModels<AudioFolderOperationViewModel>().value
  }

  override fun setupViews() {
    binding?.apply {
      // Tinting is skipped when the fragment has no context, but the click listeners below are
      // still set.
      context?.let {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val mainColor = ThemeUtils.getAttrColor(it.theme, attr.content_main)
        val weakColor = ThemeUtils.getAttrColor(it.theme, attr.content_weak)
        btnGroup1Icon.imageTintList = ColorStateList(states, intArrayOf(mainColor, weakColor))
        btnAddTo.imageTintList = ColorStateList(states, intArrayOf(mainColor, weakColor))
      }
      // The second argument tells the listener which button was pressed: 0 for btnPlayer, 1 for
      // btnAddTo.
      btnPlayer.setOnClickListener(AudioFolderClickListener(this@AudioFolderOperationFragment, 0))
      btnAddTo.setOnClickListener(AudioFolderClickListener(this@AudioFolderOperationFragment, 1))
    }
  }

  override fun getLayoutId() = R.layout.layout_multiple_audio_folder_operation

  override fun updateButtonsEnabled(count: Int) {
    // As in the base, binding is null until the operation stub inflates, so calls made before then
    // do nothing.
    binding?.apply {
      // A count of 0 disables both buttons with their icons and titles; any positive count enables
      // all six views.
      btnPlayer.isEnabled = count != 0
      btnGroup1Icon.isEnabled = count != 0
      btnGroup1Title.isEnabled = count != 0
      btnGroup2Icon.isEnabled = count != 0
      btnAddTo.isEnabled = count != 0
      btnGroup2Title.isEnabled = count != 0
    }
  }

  companion object {
    const val DEFAULT_INDEX5 = 0
  }
}
