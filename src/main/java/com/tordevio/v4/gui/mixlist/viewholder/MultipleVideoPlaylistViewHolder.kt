/*
 * Shows a video playlist row in multi-select mode, with a checkbox that mirrors the selected flag
 * from the holder's extra when that extra is a SelectionExtra. Binding goes through
 * updateItemViews, while a long press flips the checkbox and passes the new state and adapter
 * position to the extra's listener; onItemClicked is left empty.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.SelectionExtra
import com.google.android.material.checkbox.MaterialCheckBox
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleVideoPlaylistViewHolder(context: Context, itemView: View) :
    PlaylistViewHolder(context, itemView) {

    @JvmField
    val checkBox = itemView.findViewById<MaterialCheckBox>(R.id.checkbox)

    override fun getPlaylistType() = 1

    override fun onBindData(data: Any?) {
        updateItemViews(data as PlaylistItem?)
    }

    override fun onItemClicked(view: View) {}

    override fun updateItemViews(item: PlaylistItem?) {
        super.updateItemViews(item)
        if (item == null) return

        val selectionExtra = extra as? SelectionExtra
        // Any other extra, or none, shows the box unchecked.
        checkBox?.let {
            it.isChecked = selectionExtra?.selected ?: false
        }
    }

    override fun onItemLongPressed(item: PlaylistItem?) {
        val checked = !checkBox.isChecked
        checkBox.isChecked = checked

        val selectionExtra = extra as? SelectionExtra
        selectionExtra?.listener?.onItemChecked(bindingAdapterPosition, checked)
    }
}
