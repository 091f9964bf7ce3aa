/*
 * An album row for multi-select. Binding restores the checkbox from a SelectionExtra's selected
 * flag. A tap on the play area flips the box and reports the new state with adapterPosition. The
 * more action does nothing.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import app.core.AlbumListData
import app.core.SelectionExtra
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleAlbumViewHolder(context: Context, itemView: View) :
    AlbumListViewHolder(context, itemView) {

    val checkBox = itemView.findViewById<MaterialCheckBox>(R.id.checkbox)

    override fun onBindData(obj: Any?) {
        bindAlbum(obj as AlbumListData?)
    }

    override fun bindAlbum(data: AlbumListData?) {
        super.bindAlbum(data)
        if (data == null) {
            return
        }
        (extra as? SelectionExtra).let {
            checkBox?.isChecked = it?.selected ?: false
        }
    }

    override fun onMoreClick() {
    }

    override fun onPlayClick() {
        val checked = !checkBox.isChecked
        checkBox.isChecked = checked
        (extra as? SelectionExtra)?.let {
            it.listener?.onItemChecked(adapterPosition, checked)
        }
    }
}
