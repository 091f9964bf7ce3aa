/*
 * Specializes the playlist row holder for video playlists: it reports playlist type 0 to the
 * long-press operations and shows a video cover placeholder while the cover loads.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class PlaylistVideoViewHolder(context: Context, itemView: View) :
    PlaylistViewHolder(context, itemView) {

    override fun getPlaylistType(): Int = 0

    override val placeHolderId: Int?
        get() = R.drawable.pic_video_cover_holder

    companion object {
        const val VIDEO_VIEW_TYPE = 0
    }
}
