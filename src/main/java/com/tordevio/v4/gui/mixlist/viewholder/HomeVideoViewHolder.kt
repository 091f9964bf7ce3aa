/*
 * Home-page video section with a horizontal list backed by an ArtistAdapter that starts without
 * data and an ItemSpacing decoration built with the layout direction from DebugLog.isRtl; binding
 * only passes data to Assertions.assertValid and leaves the list unchanged.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ArtistAdapter
import app.core.Assertions
import app.core.DebugLog
import app.core.EmptyStateClickListener
import app.core.SearchListBinding
import app.core.ItemSpacing
import app.core.UiUtils

class HomeVideoViewHolder(
  context: Context,
  val binding: SearchListBinding
) : AbsHomepageComponentViewHolder(context, binding) {

  companion object {
    const val VIEW_TYPE = 0
  }

  val adapter: ArtistAdapter

  init {
    binding.trendingList.isNestedScrollingEnabled = false
    binding.clickListener = EmptyStateClickListener(3)
    adapter = ArtistAdapter(context, null)
    binding.trendingList.adapter = adapter
    binding.trendingList.addItemDecoration(
      ItemSpacing(
        DebugLog.isRtl(context), UiUtils.dpToPx(16), UiUtils.dpToPx(16)
      )
    )
    binding.trendingList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
      // Three items are prefetched so the nested list has its first cards ready when it scrolls
      // into view.
      initialPrefetchItemCount = 3
    }
  }

  override fun onBindData(data: Any?) {
    Assertions.assertValid(data)
  }
}
