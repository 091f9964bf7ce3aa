/*
 * Video row with a selection state. Clicks go to ClickDispatcher, and bind sets the binding's
 * selected flag from a SelectionExtra, or false otherwise. executePendingBindings after each
 * change applies the binding at once rather than on the next frame.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder
import app.core.ClickDispatcher
import app.core.OperationBinding
import app.core.SelectionExtra

class PrivacyVideoOperationHolder(context: Context, val binding: OperationBinding) : AbsVideoViewHolder(context, binding.root) {

    init {
        itemView.setOnClickListener {
            ClickDispatcher(17, this).onClick(it)
            binding.executePendingBindings()
        }
    }

    override fun bind(wrapper: MediaWrapper?) {
        super.bind(wrapper)
        val selected = (extra as? SelectionExtra)?.selected == true
        binding.selected = selected
        binding.executePendingBindings()
    }
}
