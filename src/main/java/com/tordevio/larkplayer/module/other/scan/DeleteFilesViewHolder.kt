/*
 * Binds a checkable audio row for picking files. The check state and the description come from the
 * row's SelectionExtra, and each toggle is reported to that extra's listener with the row
 * position.
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import android.view.View
import app.core.SelectionExtra
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class DeleteFilesViewHolder(
    context: Context,
    itemView: View,
) : AbsAudioViewHolder(context, itemView) {
    private val checkBox = itemView.findViewById<MaterialCheckBox>(R.id.checkbox)

    override fun onBindData(itemObj: Any?) {
        playMedia(itemObj as MediaWrapper?)
    }

    override fun playMedia(mediaWrapper: MediaWrapper?) {
        super.playMedia(mediaWrapper)
        val selectionExtra = extra as? SelectionExtra
        // Without a SelectionExtra the row shows as unchecked.
        checkBox?.isChecked = selectionExtra?.selected ?: false

        actions.itemDescription.visibility = View.VISIBLE
        // The description is always shown, even when the extra is missing and the text is null.
        actions.itemDescription.text = selectionExtra?.extra
    }

    /**
     * This override flips the checkbox instead of queueing the media. It reports the new state and
     * bindingAdapterPosition to the selection listener.
     */
    override fun addToQueue(mediaWrapper: MediaWrapper?) {
        val checked = !checkBox.isChecked
        checkBox.isChecked = checked
        val selectionExtra = extra as? SelectionExtra
        selectionExtra?.listener?.onItemChecked(bindingAdapterPosition, checked)
    }
}
