/*
 * Binds a LibraryData to a data-binding layout whose guideViewModel is a ClickDispatcher5 built
 * with 25, the context and this holder.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.ClickDispatcher5
import app.core.LibraryData
import app.core.PlaybackBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class PlaybackViewHolder(context: Context, val binding: PlaybackBinding) :
    BaseViewBindingHolder<LibraryData>(context, binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.guideViewModel = ClickDispatcher5(25, context, this)
    }

    override fun onBindData(data: Any?) {
        val item = data as LibraryData?
        binding.libraryData = item
        // Applies the new data at once rather than on the next frame, so a rebound row does not
        // show the old values.
        binding.executePendingBindings()
    }
}
