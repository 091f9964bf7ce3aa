/*
 * A list video row for multi-select. After the parent binds the video, it sets the selected flag
 * from a SelectionExtra, or false otherwise, and flushes the binding. Row clicks go to
 * ClickHandler2 with code 22.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.ClickHandler2
import app.core.VideoMultipleOperationItemBinding
import app.core.SelectionExtra

class VideoMultipleOperationHolder(context: Context, val binding: VideoMultipleOperationItemBinding) :
    AbsVideoViewHolder(context, binding.root) {

    override fun bind(item: MediaWrapper?) {
        super.bind(item)
        binding.setSelected((extra as? SelectionExtra)?.selected ?: false)
        binding.executePendingBindings()
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }

    init {
        itemView.setOnClickListener(ClickHandler2(22, this))
    }
}
