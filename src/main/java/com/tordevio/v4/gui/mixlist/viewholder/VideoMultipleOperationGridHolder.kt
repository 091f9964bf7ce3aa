/*
 * A grid video row for multi-select. It binds the video through the parent, then sets the selected
 * flag from a SelectionExtra, with false for any other extra. Pending bindings are flushed at
 * once. Clicks on the whole row go to ClickHandler2 with code 21.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.VideoMultipleOperationGridItemBinding
import app.core.ClickHandler2
import app.core.SelectionExtra

class VideoMultipleOperationGridHolder(context: Context,val  binding: VideoMultipleOperationGridItemBinding) :
    AbsVideoViewHolder(context, binding.root) {

    override fun bind(item: MediaWrapper?) {
        super.bind(item)
        val selectionExtra = extra as? SelectionExtra
        binding.setSelected(selectionExtra?.selected ?: false)
        binding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        itemView.setOnClickListener(ClickHandler2(21, this))
    }
}
