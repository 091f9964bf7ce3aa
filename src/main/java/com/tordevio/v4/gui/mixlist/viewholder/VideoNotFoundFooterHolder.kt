/*
 * A footer shown when no videos are found. Its exposure Bundle, with key_type 3 and position
 * source "mv", is built once and handed to EmptyFolderHolder. Every bind calls bindState with the
 * context and ignores the bound data.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.os.Bundle
import app.core.EmptyFolderHolder
import app.core.ListItemViewHolder
import app.core.MusicFileManageFoundItemBinding

class VideoNotFoundFooterHolder(context: Context, binding: MusicFileManageFoundItemBinding) :
    ListItemViewHolder(context, binding.root) {
    private val exposureHelper: EmptyFolderHolder

    init {
        val exposeParams = Bundle().also {
            it.putInt("key_type", 3)
            it.putString("key_position_source", "mv")
        }
        exposureHelper = EmptyFolderHolder(itemView, exposeParams)
    }

    override fun onBindData(data: Any?) {
        exposureHelper.bindState(context)
    }
}
