/*
 * An audio folder row for multi-select. Opening the folder is replaced by flipping the checkbox
 * and reporting bindingAdapterPosition and the new state to the SelectionExtra listener. Binding
 * restores the box from selected. The multiple-operation action does nothing.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import app.core.MediaFolderItem
import app.core.SelectionExtra
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleAudioFolderViewHolder(context: Context, itemView: View) :
    AudioFolderViewHolder(context, itemView) {

    val checkBox = itemView.findViewById<MaterialCheckBox>(R.id.checkbox)

    override fun onBindData(obj: Any?) {
        bindFolder(obj as MediaFolderItem?)
    }

    override fun openFolder() {
        val checked = !checkBox.isChecked
        checkBox.isChecked = checked
        (extra as? SelectionExtra)?.let {
            it.listener?.onItemChecked(bindingAdapterPosition, checked)
        }
    }

    override fun bindFolder(folder: MediaFolderItem?) {
        super.bindFolder(folder)
        if (folder == null) {
            return
        }
        (extra as? SelectionExtra).let {
            checkBox?.isChecked = it?.selected ?: false
        }
    }

    override fun openMultipleOperation(view: View) {

    }
}
