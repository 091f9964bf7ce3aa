/*
 * A row for a hidden-folders list. Binding shows the folder name and a summary line, picks a
 * hidden or normal folder icon, and passes the hidden flag to the binding through setIsHidden. A
 * click is handled by a ClickHandler2 holding this holder. A null data value updates nothing.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.FolderItemHiddenFoldersBinding
import app.core.HiddenFolderData
import app.core.Tools
import app.core.ClickHandler2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioHiddenFolderViewHolder(context: Context, val binding: FolderItemHiddenFoldersBinding) :
    BaseViewBindingHolder<HiddenFolderData>(context, binding) {

    init {
        itemView.setOnClickListener(ClickHandler2(13, this))
    }

    override fun onBindData(data: Any?) {
        (data as HiddenFolderData?)?.run {
            binding.apply {
                nameView.text = folder.name
                // While scanning, the summary shows the scanning text and stays visible whatever
                // the song count.
                if (scanning) {
                    summaryView.setText(R.string.scanning)
                    summaryView.visibility = View.VISIBLE
                } else {
                    // If formatSongCount yields null, the summary falls back to empty text.
                    val countString = folder.num.let { count ->
                        Tools.formatSongCount(context, 1, count)
                    } ?: ""
                    summaryView.text = StringBuilder().also {
                        if (countString.isNotEmpty()) it.append(countString)
                    }
                    // For example, num 0 hides the summary, while num 12 shows the formatted
                    // count.
                    summaryView.visibility = if (folder.num > 0) View.VISIBLE else View.GONE
                }

                if (folder.isHidden) {
                    iconView.setImageResource(R.drawable.pic_folder_hide)
                } else {
                    iconView.setImageResource(R.drawable.pic_folder)
                }
                // Passes the same hidden flag to the binding, so its layout can follow the icon
                // choice made just above.
                setIsHidden(folder.isHidden)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
