/*
 * List row whose bind step ignores the passed data and attaches a ManageFileClickListener, built
 * from this holder, to the manage-file view.
 */
package com.tordevio.larkvideo.video.videolist.holder

import android.content.Context
import app.core.ListItemViewHolder
import app.core.setClickAction
import app.core.ManageFileClickListener
import app.core.VideoFindMoreItemBinding

class FindMoreViewHolder(
    context: Context,
    val binding: VideoFindMoreItemBinding
) : ListItemViewHolder(context, binding.root) {
    override fun onBindData(data: Any?) {
       binding.tvManageFile.setClickAction(ManageFileClickListener(this))
    }
}
