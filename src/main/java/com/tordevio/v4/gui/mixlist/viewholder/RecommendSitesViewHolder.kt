/*
 * Shows a titled, horizontally scrolling strip of recommended apps taken from a HotSearchData
 * item. The init block sets up spacing, a horizontal layout and the adapter once. Each bind
 * filters the items to RecommendAppInfo entries and replaces the adapter contents. The row is
 * hidden when nothing remains.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import app.core.Analytics3
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.data.RecommendAppInfo
import com.tordevio.larkplayer.module.trending.DiscoverItemViewHolder
import app.core.ArtistAdapter
import app.core.DebugLog
import app.core.EmptyStateClickListener
import app.core.HotSearchData
import app.core.RecommendSitesBinding
import app.core.ItemSpacing
import app.core.UiUtils

class RecommendSitesViewHolder(context: Context, val binding: RecommendSitesBinding) :
    AbsPageComponentViewHolder(context, binding.root) {

    val adapter: ArtistAdapter = ArtistAdapter(context, null)

    init {
        // The spacing is mirrored for right-to-left layouts and uses 12dp and 16dp gaps converted
        // to pixels.
        val itemDecoration = ItemSpacing(
            DebugLog.isRtl(context), UiUtils.dpToPx(12), UiUtils.dpToPx(16)
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.moreView.setOnClickListener(
            EmptyStateClickListener(4)
        )
    }

    override fun onBindData(data: Any?) {
        // With null data the previous binding stays unchanged, because the method returns before
        // touching visibility.
        val hotSearchData = data as HotSearchData? ?: return
        val items = hotSearchData.items.orEmpty().mapNotNull { it as? RecommendAppInfo }
        // If the items contain no RecommendAppInfo entries, for example only other types, the
        // whole row is hidden.
        if (items.isEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        binding.titleView.text = hotSearchData.title
        // Each item is wrapped for DiscoverItemViewHolder and tagged with this holder's source.
        adapter.removeItemAndUpdate(Analytics3.createItems(DiscoverItemViewHolder::class.java, items, source))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
