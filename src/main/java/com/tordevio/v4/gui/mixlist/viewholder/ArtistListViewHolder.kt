/*
 * An artist row. Binding casts the data to AlbumListData. bindAlbum lets the base class bind, then
 * loads into coverView the cover that MediaWrapperUtils.pickListCover picks from the artist's
 * media list, through Glide. A play click opens that media list as an artist playlist, tagged with
 * this holder's source.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import app.core.AlbumListData
import app.core.GlideImageUtils
import app.core.NavigationUtils
import app.core.ThemeImageLoadListener
import app.core.UiUtils

open class ArtistListViewHolder(context: Context, itemView: View) : AbsAlbumArtistViewHolder(context, itemView) {

    override fun bindAlbum(album: AlbumListData?) {
        super.bindAlbum(album)
        val context = itemView.context
        // A null album or media list leaves cover null, which is passed to loadCover unchanged.
        val cover = album?.mediaList?.let { MediaWrapperUtils.pickListCover(it) }
        // On failure the listener falls back to the artist placeholder covers (type 8).
        GlideImageUtils.loadCover(context, cover, null, false, coverView,
                ThemeImageLoadListener(coverView, NavigationUtils.getDefaultCoverMap(8)))
    }

    override fun onBindData(data: Any?) {
        bindAlbum(data as AlbumListData?)
    }

    override fun onMoreClick() {
        extra
    }

    override fun onPlayClick() {
        val album = item as AlbumListData?
        NavigationUtils.openArtistPlaylist(context, album?.mediaList as ArrayList<MediaWrapper>?, source)
    }
}
