/*
 * A LocalVideoViewHolder for scan file lists that has no thumbnail, no progress and no more-menu
 * action, and whose row clicks do nothing.
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder
import app.core.ScreenUtils

class VideoScanFilesViewHolder(
    context: Context,
    itemView: View
) : LocalVideoViewHolder(context, itemView) {
    init {
        // 16dp is converted to pixels and becomes the title's end margin, but only if the title
        // uses margin layout params.
        val r = ScreenUtils.dpToPx(16f, context)
        (titleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd = r }
        // The empty listener takes row clicks and does nothing with them.
        itemView.setOnClickListener { }
    }

    fun isProgressVisible(media: MediaWrapper): Boolean {
        return false
    }

    override fun getThumbnailView(): View? {
        return null
    }

    override fun onMoreClick(view: View) {
    }


    companion object {
        const val viewType = 0
    }
}
