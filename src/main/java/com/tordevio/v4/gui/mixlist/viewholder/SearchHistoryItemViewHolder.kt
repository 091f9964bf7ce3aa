/*
 * Shows one past search keyword as a wrap-content button inside the search history list. A tap
 * hands the click to ClickDispatcher5 with code 26 and, when the context is an Activity, clears
 * focus from the search edit field. Binding sets the keyword text and a fill color pair for state
 * 32.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItemViewHolder
import app.core.ClickDispatcher5
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchHistoryItemViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView) {
    private val titleButton: LPButton?

    init {
        titleButton = itemView.findViewById(R.id.tv_title)
        // Wrapping both width and height keeps each keyword only as wide as its text, so the
        // flexbox parent can fit several on one line.
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        titleButton?.setOnClickListener {
            // Searches again for the clicked history keyword
            ClickDispatcher5(26, this, context).onClick(it)
            // With a non-Activity context the search field is not looked up and its focus is left
            // as it is.
            if (context is Activity) {
                context.findViewById<View?>(R.id.et_search_edit)?.clearFocus()
            }
        }
    }

    override fun onBindData(data: Any?) {
        val content = data as String?
        if (content != null) {
            titleButton?.setFillColorForState(
                32,
                Pair(BaseR.attr.bg_overlay_top, BaseR.attr.content_soft)
            )
            titleButton?.text = content
        }
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
