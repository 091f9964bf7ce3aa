/*
 * An album row. Binding casts the data to AlbumListData and calls bindAlbum, which lets the base
 * class bind first and then loads a cover built from the album's media list into coverView. The
 * cover load is tied to the host activity's lifecycleScope. A play click opens the album's media
 * list as a playlist, tagged with this holder's source.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import androidx.fragment.app.FragmentActivity
import com.tordevio.larkplayer.module.base.widget.shape.RoundView
import app.core.AlbumListData
import androidx.lifecycle.lifecycleScope
import app.core.ProgressBinding
import app.core.NavigationUtils
import app.core.TaskAction
import app.core.loadPlaylistCover
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class AlbumListViewHolder(context: Context, itemView: View) : AbsAlbumArtistViewHolder(context, itemView) {

    val backgroundView: RoundView? = itemView.findViewById(R.id.view_bg)

    override fun onBindData(data: Any?) {
        bindAlbum(data as AlbumListData?)
    }

    override fun onMoreClick() {
        extra
    }

    override fun onPlayClick() {
        val album = item as AlbumListData?
        NavigationUtils.openAlbumPlaylist(context, album?.mediaList as ArrayList<MediaWrapper>?, source)
    }

    override fun bindAlbum(album: AlbumListData?) {
        super.bindAlbum(album)
        // Only a FragmentActivity provides the lifecycleScope that the cover load needs. With any
        // other context the cover load is skipped and only the base binding shows.
        val activity = context as? FragmentActivity ?: return
        loadPlaylistCover(
                activity.lifecycleScope,
                activity,
                coverView,
                album?.mediaList as List<MediaWrapper>?,
                null,
                ProgressBinding(3, activity, this),
                TaskAction(13, this, activity)
        )
    }
}
