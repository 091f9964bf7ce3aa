/*
 * Reuses SearchBarViewHolder for video search and only passes the search_video string to
 * setHitText once, at construction.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.SearchBarBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoSearchBarViewHolder(context: Context, binding: SearchBarBinding) :
    SearchBarViewHolder(context, binding) {
    init {
        val hitText = context.getString(R.string.search_video)
        binding.searchView.setHitText(hitText)
    }
}
