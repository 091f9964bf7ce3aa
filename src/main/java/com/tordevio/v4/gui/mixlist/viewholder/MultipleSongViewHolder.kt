/*
 * Shows an audio row in multi-select mode by reusing AbsAudioViewHolder's hooks. Binding calls
 * playMedia, which, after the base binding, sets the checkbox from the SelectionExtra's selected
 * flag. addToQueue does not call the base version: it flips the checkbox and reports the new state
 * with the adapter position to the extra's listener.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.SelectionExtra
import com.tordevio.larkplayer.media.MediaWrapper
import com.google.android.material.checkbox.MaterialCheckBox
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleSongViewHolder(context: Context, itemView: View) :
    AbsAudioViewHolder(context, itemView) {

    @JvmField
    val checkBox = itemView.findViewById<MaterialCheckBox>(R.id.checkbox)

    override fun onBindData(data: Any?) {
        playMedia(data as MediaWrapper?)
    }

    override fun playMedia(mediaWrapper: MediaWrapper?) {
        super.playMedia(mediaWrapper)
        // A null media skips the checkbox update.
        if (mediaWrapper == null) return

        val selectionExtra = extra as? SelectionExtra
        checkBox?.let {
            it.isChecked = selectionExtra?.selected ?: false
        }
    }

    override fun addToQueue(mw: MediaWrapper?) {
        val checked = !checkBox.isChecked
        checkBox.isChecked = checked

        val selectionExtra = extra as? SelectionExtra
        selectionExtra?.listener?.onItemChecked(bindingAdapterPosition, checked)
    }

}
