/*
 * A fixed row whose title is set once to the create-video-playlist string and whose binding
 * receives an ActionClickListener at construction. Because onBindData does nothing, the row looks
 * the same at every position it is bound to.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.ActionClickListener
import app.core.AddPlaylistBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AddVideoPlaylistHolder(context: Context, val binding: AddPlaylistBinding) : BaseViewBindingHolder<Any>(context, binding) {

    init {
        binding.titleView.setText(R.string.create_video_playlist)
        binding.actionListener = ActionClickListener(context, 1)
    }

    override fun onBindData(data: Any?) {
        // Nothing to do
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
