/*
 * A folder-management row that delegates its content to an EmptyFolderHolder. That helper is set
 * up once with source "audio_folders" and type 2. Each bind casts the data to FolderItem and asks
 * the helper to refresh its state from the context.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import app.core.EmptyFolderHolder
import app.core.FolderItem
import app.core.ListItemViewHolder

class AudioFolderManageViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    val folderManager: EmptyFolderHolder? = EmptyFolderHolder(
        itemView,
        Bundle().apply {
            putString("key_position_source", "audio_folders")
            putInt("key_type", 2)
        }
    )

    override fun onBindData(data: Any?) {
        data as FolderItem?
        folderManager?.bindState(context)
    }
}
