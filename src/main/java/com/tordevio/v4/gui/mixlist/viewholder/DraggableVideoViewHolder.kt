/*
 * Video list row that adds drag reordering to AbsVideoViewHolder by attaching a DragTouchListener,
 * tied to this holder, to the drag handle view when the holder is constructed.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.core.DragTouchListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@SuppressLint("ClickableViewAccessibility")
class DraggableVideoViewHolder(context: Context, itemView: View) : AbsVideoViewHolder(context, itemView) {

    companion object{
        const val VIEW_TYPE = 0
    }

    init {
        itemView.findViewById<ImageView>(R.id.drag).setOnTouchListener(DragTouchListener(3, this))
    }

}
