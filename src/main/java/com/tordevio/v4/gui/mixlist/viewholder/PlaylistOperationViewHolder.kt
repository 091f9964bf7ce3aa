/*
 * Shows a playlist's operation bar, where the Int mode bound to it decides whether the more and
 * collect icons appear. The init block sets three PlaylistOperationClickListeners, built with this
 * holder and 0, 1 or 2, for the main, more and collect clicks.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.PlaylistOperationBinding
import app.core.PlaylistOperationClickListener
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PlaylistOperationViewHolder(context: Context, val binding: PlaylistOperationBinding) :
    BaseViewBindingHolder<Int>(context, binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.clickListener = PlaylistOperationClickListener(this, 0)
        binding.setOnMoreClickListener(PlaylistOperationClickListener(this, 1))
        binding.setOnCollectClickListener(PlaylistOperationClickListener(this, 2))
    }

    override fun onBindData(data: Any?) {
        // Mode 3 shows only the more icon, mode 1 hides both icons, and mode 2 shows only the
        // collect icon, deactivated. Any other value, or null, keeps the visibility the recycled
        // row already had.
        when (data as Int?) {
            3 -> {
                binding.ivMore.visibility = View.VISIBLE
                binding.ivCollect.visibility = View.GONE
            }

            1 -> {
                binding.ivMore.visibility = View.GONE
                binding.ivCollect.visibility = View.GONE
            }

            2 -> {
                binding.ivMore.visibility = View.GONE
                binding.ivCollect.visibility = View.VISIBLE
                binding.ivCollect.isActivated = false
            }

            else -> {}
        }
        binding.executePendingBindings()
    }
}
