/*
 * Shared operation bar for the artist and album multi-select screens. It fixes the bar layout, the
 * list spacing and the report parameters. It wires two buttons, play next and remove, to
 * OperationClickListener, and their enabled state and tint follow the selection count. Every hook
 * is final, so subclasses only supply the page name and the view model.
 */
package com.tordevio.v4.gui.fragment.multiple

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.core.ArtistOperationBinding
import app.core.MediaSelectionBase
import app.core.OperationClickListener
import app.core.ReportBuilder
import app.core.AnalyticsEvent
import app.core.SpacingItemDecoration
import app.core.ThemeUtils
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Collections

abstract class AbsArtistAlbumOperationFragment<VM: MediaSelectionBase> :
    AbsMultipleOperationFragment<VM, ArtistOperationBinding>() {

  final override fun getExtraParams(): ReportBuilder {
    return AnalyticsEvent()
        .apply { setProperty(sourceKey, "position_source") }
  }

  final override fun getExtraParams2(): Map<String, Any?> {
    // The base merges this map last, so this "index" entry replaces the base's own "index" entry,
    // with the same positionIndex value.
    return Collections.singletonMap("index", positionIndex)
  }

  final override fun addItemDecoration(recyclerView: RecyclerView) {
    activity?.let {
      recyclerView.addItemDecoration(
          SpacingItemDecoration(
              it.resources.getDimensionPixelSize(R.dimen.spacing_normal), 0, 0
          )
      )
    }
  }

  final override fun setupViews() {
    binding?.apply {
      activity?.let {
        // ColorStateList uses the first state set that matches, so enabled views get mainColor and
        // every other state gets weakColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val mainColor = ThemeUtils.getAttrColor(it.theme, attr.content_main)
        val weakColor = ThemeUtils.getAttrColor(it.theme, attr.content_weak)
        ivPlayNext.imageTintList = ColorStateList(states, intArrayOf(mainColor, weakColor))
        ivRemove.imageTintList = ColorStateList(states, intArrayOf(mainColor, weakColor))
      }
      // The second argument tells the shared listener which button was pressed: 0 for playNextLayout, 1
      // for removeLayout.
      playNextLayout.setOnClickListener(OperationClickListener(this@AbsArtistAlbumOperationFragment, 0))
      removeLayout.setOnClickListener(OperationClickListener(this@AbsArtistAlbumOperationFragment, 1))
    }
  }


  final override fun getLayoutId() = R.layout.layout_multiple_artist_operation

  final override fun updateButtonsEnabled(count: Int) {
    // binding stays null until the operation stub inflates, so calls made before then change
    // nothing.
    binding?.apply {
      // A count of 0 disables the layouts, icons and labels together, which also switches the icon
      // tint to weakColor; any positive count enables all of them.
      playNextLayout.isEnabled = count != 0
      ivPlayNext.isEnabled = count != 0
      tvPlayNext.isEnabled = count != 0
      removeLayout.isEnabled = count != 0
      ivRemove.isEnabled = count != 0
      tvRemove.isEnabled = count != 0
    }
  }

  companion object {
    const val DEFAULT_INDEX4 = 0
  }
}
