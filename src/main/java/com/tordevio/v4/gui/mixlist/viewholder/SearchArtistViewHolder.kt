/*
 * Shows an artist row in search results, reusing album data. It highlights the search keyword
 * passed as extra in the title. Playing the row opens the artist playlist, tagged with the source
 * plus "_artists".
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.AlbumListData
import app.core.NavigationUtils
import app.core.highlightKeyword

class SearchArtistViewHolder(context: Context, itemView: View) :
    ArtistListViewHolder(context, itemView) {

    override fun onBindData(data: Any?) {
        bindAlbum(data as AlbumListData?)
    }

    override fun bindAlbum(album: AlbumListData?) {
        super.bindAlbum(album)
        if (album == null) return
        extra
        // A missing keyword becomes an empty string, so the title is still shown with no
        // highlight.
        titleView.highlightKeyword((extra as? String).orEmpty(), album.title.orEmpty())
    }

    override fun onPlayClick() {
        val album = item as AlbumListData?
        val mediaList = album?.mediaList as ArrayList<MediaWrapper>?
        NavigationUtils.openArtistPlaylist(context, mediaList, positionSource)
        extra
    }

    override fun onMoreClick() = Unit

    /**
     * For example, the source "search" gives "search_artists", and a null source gives null.
     */
    val positionSource: String?
        get() = source?.plus("_artists")
}
