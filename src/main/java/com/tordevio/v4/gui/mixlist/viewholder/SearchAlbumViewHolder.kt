/*
 * Shows an album row in search results, with the search keyword highlighted in the title. The
 * keyword arrives as extra. Playing the album opens its playlist and tags it with a source that
 * ends in "_albums".
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.AlbumListData
import app.core.NavigationUtils
import app.core.highlightKeyword

class SearchAlbumViewHolder(context: Context, itemView: View) :
    AlbumListViewHolder(context, itemView) {

    /**
     * For example, the source "search" yields "search_albums", and a null source stays null.
     */
    val positionSource: String?
        get() = source?.plus("_albums")

    override fun onBindData(data: Any?) {
        bindAlbum(data as AlbumListData?)
    }

    override fun bindAlbum(album: AlbumListData?) {
        super.bindAlbum(album)
        if (album == null) return
        val keyword = extra as? String
        // A missing keyword becomes an empty string, so the title is still set without a
        // highlight.
        titleView.highlightKeyword(keyword.orEmpty(), album.title.orEmpty())
    }

    override fun onPlayClick() {
        val album = item as AlbumListData?
        val mediaList = album?.mediaList as ArrayList<MediaWrapper>?
        NavigationUtils.openAlbumPlaylist(context, mediaList, positionSource)
        extra
    }

    /**
     * The more-button action does nothing for search results.
     */
    override fun onMoreClick() = Unit
}
