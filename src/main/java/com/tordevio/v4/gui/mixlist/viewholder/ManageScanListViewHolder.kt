/*
 * A header row offering audio and video scans. The constructor gives each scan text view its own
 * action listener and makes the title visible. Nothing depends on data, so binding does nothing.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.ActionClickListener
import app.core.ListItemViewHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ManageScanListViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    val itemView: View = itemView

    init {
        itemView.findViewById<TextView>(R.id.audio_scan).setOnClickListener(ActionClickListener(context, 2))
        itemView.findViewById<TextView>(R.id.video_scan).setOnClickListener(ActionClickListener(context, 3))
        itemView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
    }

    override fun onBindData(obj: Any?) {
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
