/*
 * Reuses ChartASongItemViewHolder and adds a ClickDispatcher5 tagged 7 on the view with id more.
 * The !! makes construction throw if the layout lacks that view.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import android.widget.ImageView

import app.core.ClickDispatcher5

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SongItemViewHolder(context: Context, itemView: View) :
    ChartASongItemViewHolder(context, itemView) {

    init {
        itemView.findViewById<ImageView>(R.id.more)!!
            .setOnClickListener(ClickDispatcher5(7, this, context))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
