/*
 * Binds a group of folders. The FolderItem goes to the data-binding layout, and a nested list
 * shows one FileFoldersHiddenViewHolder row per folder. Each child row gets this holder's extra,
 * so every folder in the group reports its checks to the same selection listener.
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import app.core.Analytics3
import app.core.FolderItem
import app.core.MediaListAdapter
import app.core.ReporterListBinding2
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class FolderHiddenGroupViewHolder(
    val mContext: Context,
    val binding: ReporterListBinding2
) : BaseViewBindingHolder<FolderItem>(mContext, binding) {
    override fun onBindData(itemObj: Any?) {
        val item = itemObj as FolderItem? ?: return
        binding.apply {
            viewModel = item
            // Applies the bound values to the views at once instead of on the next frame.
            executePendingBindings()
        }
        // A new adapter is created on each bind. When folders is null it stays empty.
        MediaListAdapter(mContext).apply {
            binding.recyclerView.adapter = this
            item.folders?.let { folders ->
                Analytics3.createItems(
                    FileFoldersHiddenViewHolder::class.java,
                    folders,
                    extra = this@FolderHiddenGroupViewHolder.extra
                ).let {
                    submitList(it as List<Any>)
                }
            }
        }
    }
}
