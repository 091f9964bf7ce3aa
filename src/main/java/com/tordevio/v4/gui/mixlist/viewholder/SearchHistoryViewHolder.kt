/*
 * Shows the search history block: a title, a wrapping list of keyword buttons and a clear icon.
 * The MediaListAdapter is created once in init and reused on every bind. onBindData keeps only the
 * String entries of HotSearchData.items and hides the whole item when none remain. Otherwise it
 * sets the title and submits the keywords as SearchHistoryItemViewHolder rows. The clear icon
 * opens a confirmation dialog whose positive button calls AppPrefs.cleanSearchHistory.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import app.core.Analytics3
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPrefs
import app.core.BannerExtra
import app.core.MediaListAdapter
import app.core.NavigationUtils
import app.core.HotSearchData
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.feedback.widget.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchHistoryViewHolder(context: Context, itemView: View) :
    AbsPageComponentViewHolder(context, itemView) {
    private val titleView: LPTextView?
    private val adapter: MediaListAdapter

    init {
        titleView = itemView.findViewById<LPTextView?>(R.id.tv_title)
        adapter = MediaListAdapter(context)
        itemView.findViewById<RecyclerView?>(R.id.rv_search_history)?.also {
            it.adapter = adapter
            // In FlexboxLayoutManager terms these values mean row direction, wrap onto new lines,
            // items centered across each line and packed from the start.
            val flexboxLayoutManager: FlexboxLayoutManager = SafeFlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = 0
            flexboxLayoutManager.flexWrap = 1
            flexboxLayoutManager.alignItems = 2
            flexboxLayoutManager.justifyContent = 0
            it.layoutManager = flexboxLayoutManager
        }
        // This lookup is not null-safe, so the layout must contain iv_clear or construction
        // throws.
        itemView.findViewById<View>(R.id.iv_clear)
            .setOnClickListener {
                // Asks for confirmation before clearing the search history
                NavigationUtils.showCommonDialog(
                    context,
                    context.getString(R.string.clear_search_history),
                    null,
                    context.getString(R.string.common_clear),
                    context.getString(R.string.common_cancel),
                    null,
                    DialogInterface.OnClickListener { dialog, which ->
                        AppPrefs.cleanSearchHistory()
                    }) { dialog, which ->
                }
            }
    }

    override fun onBindData(data: Any?) {
        (data as HotSearchData?)?.also { dm ->
            val data: MutableList<String> = ArrayList()
            // Entries that are not Strings are dropped, so items ["a", 3, "b"] give ["a", "b"],
            // and null items give an empty list.
            dm.items.orEmpty().forEach {
                (it as? String)?.also { s -> data.add(s) }
            }
            // The holder is recycled, so VISIBLE must be set again below after an earlier empty
            // bind hid it.
            if (data.isEmpty()) {
                itemView.visibility = View.GONE
                return
            }
            itemView.visibility = View.VISIBLE
            titleView?.text = dm.title
            adapter.also {
                // The position is the String value of a BannerExtra. Any other extra, or a
                // non-String value, falls back to "Music".
                it.submitList(
                    Analytics3.createItems(
                        SearchHistoryItemViewHolder::class.java,
                        data,
                        position = (extra as? BannerExtra)?.value as? String ?: "Music"
                    ) as List<Any>
                ) {
                    // The flexbox lines of a wrap_content list are laid out from the height of its
                    // last pass: once the keywords are in, a new pass lays out every line.
                    itemView.findViewById<RecyclerView?>(R.id.rv_search_history)?.let { list -> list.post { list.requestLayout() } }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
