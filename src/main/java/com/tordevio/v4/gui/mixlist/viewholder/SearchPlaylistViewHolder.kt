/*
 * Adapts the playlist row for search results. It gives the row equal start and end margins and
 * ignores item clicks. The search query is read from the "query" key of a PlaylistOptions extra's
 * params map. Opening a row's menu saves a non-empty query to search history, and binding a row
 * redraws its title with the query highlighted.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.AppPrefs
import app.core.PlaylistOptions
import app.core.StringUtils
import app.core.highlightKeyword
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchPlaylistViewHolder(context: Context, itemView: View) :
    PlaylistViewHolder(context, itemView) {

    init {
        // The margins change only when the layout params are MarginLayoutParams; other params are
        // left as they are.
        val d = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = d
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = d
    }

    override fun onBindData(data: Any?) {
        updateItemViews(data as PlaylistItem?)
    }

    override fun onItemClicked(view: View) {
        // do nothing
    }

    override fun showItemMenu(item: PlaylistItem?) {
        super.showItemMenu(item)
        ((extra as? PlaylistOptions)?.params as? Map<*, *>)?.get("query")?.also {
            if (it is String && !StringUtils.isEmpty(it)) {
                // The query is saved only after the parent menu has been shown, and only when it
                // is a non-empty String.
                AppPrefs.addSearchHistory(it)
            }
        }
    }

    override fun updateItemViews(item: PlaylistItem?) {
        super.updateItemViews(item)
        (((extra as? PlaylistOptions)?.params as? Map<*, *>)?.get("query") as? String)?.also { query ->
            if (!StringUtils.isEmpty(query) && item != null) {
                // This runs after the parent binding, so the highlighted title replaces the plain
                // one. A null title is highlighted as "".
                titleView.highlightKeyword(query, item.title ?: "")
            }
        }
    }

    override fun getPlaylistType(): Int {
        return 0
    }
}
