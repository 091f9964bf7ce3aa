/*
 * Shows a hot-search section as a wrapping flexbox list of words. The constructor attaches the
 * adapter and flexbox layout to the RecyclerView once. Each bind keeps only the HotWord entries
 * and hides the whole item when none remain. Otherwise it shows the title and replaces the
 * adapter's contents with those words, tagged with the banner's source. It then shows or hides the
 * debug panel.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import app.core.Analytics3
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.HotSearchData
import com.tordevio.larkplayer.module.base.widget.BEDeBugView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.feedback.widget.SafeFlexboxLayoutManager
import com.tordevio.v4.gui.model.HotSearchInfo
import com.tordevio.v4.gui.model.HotWord
import com.google.android.flexbox.FlexboxLayoutManager
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class HotSearchViewHolder(context: Context, itemView: View) : AbsPageComponentViewHolder(context, itemView) {

    val titleView: LPTextView? = itemView.findViewById(R.id.tv_title)
    val adapter = ArtistAdapter(context, null)

    init {
        itemView.findViewById<RecyclerView>(R.id.rv_hot_search)?.let { rv ->
            rv.adapter = adapter
            val layoutManager: FlexboxLayoutManager = SafeFlexboxLayoutManager(context)
            // Flex layout settings of the hot word list
            layoutManager.flexDirection = 0
            layoutManager.flexWrap = 1
            layoutManager.alignItems = 2
            layoutManager.justifyContent = 0
            rv.layoutManager = layoutManager
        }
    }

    override fun onBindData(obj: Any?) {
        // A null obj returns without changing the view, so the row keeps what the last bind left.
        // A non-null obj of another type throws ClassCastException.
        val data = obj as HotSearchData? ?: return

        // Null items count as empty, and any entry that is not a HotWord is dropped. For example,
        // three entries with one HotWord give one item.
        val items = data.items.orEmpty().filterIsInstance<HotWord>()
        if (items.isEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        // Visibility is set both ways on every bind because a recycled holder may still be GONE
        // from an earlier empty bind.
        itemView.visibility = View.VISIBLE
        titleView?.text = data.title

        val bannerExtra = extra as? BannerExtra
        // The source stays null unless extra is a BannerExtra whose value is a String.
        val source = bannerExtra?.value as? String
        adapter.removeItemAndUpdate(Analytics3.createItems(HotSearchItemViewHolder::class.java, items, position = source))

        val debugView = itemView.findViewById<BEDeBugView>(R.id.debug_view)
        // The debug panel is hidden in every other case, which also resets a recycled holder that
        // showed it before.
        if ((extra as? BannerExtra)?.debugEnabled == true) {
            debugView.showData(HotSearchInfo(items, data.reportMeta))
        } else {
            debugView.hide()
        }
    }
}
