/*
 * Audio list row that can be reordered by dragging: the constructor hooks a DragTouchListener tied
 * to this holder onto the row's drag handle view, and the actions holder is built as a
 * MediaTitleViewHolder over the same item view.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.core.ItemHolder2
import app.core.MediaTitleViewHolder
import app.core.DragTouchListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class DraggableAudioViewHolder(context: Context, itemView: View) : AbsAudioViewHolder(context, itemView) {

    companion object{
        const val VIEW_TYPE = 0
    }

    init {
        itemView.findViewById<ImageView>(R.id.drag).setOnTouchListener(DragTouchListener(2, this))
    }

    override fun createActionsHolder(itemView: View): ItemHolder2 {
        return MediaTitleViewHolder(itemView)
    }
}
