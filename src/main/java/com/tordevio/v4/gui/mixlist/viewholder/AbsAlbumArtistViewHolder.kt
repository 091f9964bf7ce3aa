/*
 * Base row for album and artist lists. It looks up its views once when built, then wires the row's
 * tap, its long press and the more button. bindAlbum fills the name and song count from an
 * AlbumListData. Subclasses supply onMoreClick, which the more button calls, and onPlayClick.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.module.base.widget.LPImageView
import app.core.AlbumListData
import app.core.ClickHandler2
import app.core.HolderLongClickListener
import app.core.ListItemViewHolder
import app.core.Tools
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Row of an album or artist: cover, name and song count. A tap plays it, a long press or the more
 * button opens its options.
 */
abstract class AbsAlbumArtistViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    /**
     * Cover and title are required, so a layout without them fails here; subtitle and more are
     * optional and may be null.
     */
    val coverView: LPImageView = itemView.requireViewById(R.id.iv_cover)
    val titleView: TextView = itemView.requireViewById(R.id.tv_title)
    val subtitleView: TextView? = itemView.findViewById(R.id.tv_subtitle)
    val moreView: View? = itemView.findViewById(R.id.iv_more)

    init {
        itemView.setOnClickListener(ClickHandler2(9, this))
        itemView.setOnLongClickListener(HolderLongClickListener(this, 2))
        moreView?.setOnClickListener { onMoreClick() }
    }

    open fun bindAlbum(album: AlbumListData?) {
        titleView.text = album?.title
        // The subtitle is cleared when the album or its media list is null; otherwise it shows a
        // count based on that list's size.
        subtitleView?.text = album?.mediaList?.let { Tools.formatSongCount(context, 1, it.size) }
    }

    abstract fun onMoreClick()

    abstract fun onPlayClick()

    companion object {
        const val DEFAULT_VALUE = 0
        const val VIEW_TYPE = 0
    }
}
