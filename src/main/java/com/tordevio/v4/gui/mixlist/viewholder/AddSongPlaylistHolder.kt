package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.ActionClickListener
import app.core.AddPlaylistBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/** The "create playlist" row at the top of the song playlists; a click opens the new-playlist dialog. */
class AddSongPlaylistHolder(context: Context, val binding: AddPlaylistBinding) : BaseViewBindingHolder<Any>(context, binding) {

    init {
        binding.titleView.setText(R.string.create_new_playlist)
        binding.actionListener = ActionClickListener(context, 0)
    }

    /**
     * The row shows no item data, so binding ignores its argument.
     */
    override fun onBindData(data: Any?) {
        // Nothing to do
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
