/*
 * Home-page section holding a nested two-column vertical grid whose ArtistAdapter is created
 * without data; binding only hands the data to Assertions.assertValid and does not fill the grid.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ArtistAdapter
import app.core.Assertions
import app.core.HomePlaybackBinding
import app.core.SpacingItemDecoration
import app.core.UiUtils

class HomePlaybackViewHolder(
  context: Context,
  val binding: HomePlaybackBinding
) : AbsHomepageComponentViewHolder(context, binding) {

  init {
    binding.playbackList.apply {
      // Nested scrolling is off so the inner grid does not take scroll gestures away from the
      // outer home list.
      isNestedScrollingEnabled = false
      adapter = ArtistAdapter(context, null)
      // A two-column vertical grid.
      layoutManager = GridLayoutManager(context, 2).apply {
        orientation = GridLayoutManager.VERTICAL
      }
      addItemDecoration(
        SpacingItemDecoration(
          UiUtils.dpToPx(12),
          UiUtils.dpToPx(6),
          UiUtils.dpToPx(6)
        )
      )
    }
  }

  override fun onBindData(data: Any?) {
    Assertions.assertValid(data)
  }
}
