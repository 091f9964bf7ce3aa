/*
 * An audio row with an optional more button that is wired to a ClickDispatcher5. A tap on the item
 * hands the bound MediaWrapper to the media-click listener of the PlaylistFetchAction held in
 * extra.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.SystemUtils
import app.core.ClickDispatcher5
import app.core.PlaylistFetchAction
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class AudioViewHolder(context: Context, itemView: View) : AbsAudioViewHolder(context, itemView) {

    val moreButton: ImageView? = itemView.findViewById(R.id.iv_more)

    init {
        moreButton?.setOnClickListener(ClickDispatcher5(20, this, context))
    }

    override fun onBindMedia(media: MediaWrapper) {
        // Binding a media only leaves a debug trace and sets no views here.
        SystemUtils.logDebug()
    }

    override fun onItemClick(view: View) {
        // Nothing happens when the extra is not a PlaylistFetchAction, when the item is null, or
        // when the action has no listener.
        val playlistAction = extra as? PlaylistFetchAction ?: return
        (item as MediaWrapper?)?.let {
            playlistAction.listener?.onMediaClick(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
