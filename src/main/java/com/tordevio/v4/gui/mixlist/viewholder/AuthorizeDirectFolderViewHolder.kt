/*
 * A row that prompts the user to authorize folders, made of two clickable areas. The first area
 * appears only when the folder info reports a folder as not found, and its title and subtitle name
 * that folder. The second area always shows. Its title and its description text depend on whether
 * otherCount is zero. Both areas use FileListClickListener, and the two listeners differ only in
 * their last argument.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.AuthorizeFolderData
import app.core.FileListClickListener
import app.core.ListItemViewHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AuthorizeDirectFolderViewHolder(context: Context, itemView: View): ListItemViewHolder(context, itemView) {

    val otherTitleView: TextView = itemView.findViewById(R.id.tv_other_title)
    val otherFileView: TextView = itemView.findViewById(R.id.tv_other_file)
    val waLayout: View = itemView.findViewById(R.id.wa_layout)
    val waTitleView: TextView = itemView.findViewById(R.id.tv_wa_title)
    val waFileView: TextView = itemView.findViewById(R.id.tv_wa_file)

    init {
        val otherLayout = itemView.findViewById<View>(R.id.other_layout)
        waLayout.setOnClickListener(FileListClickListener(this, context, 0))
        otherLayout.setOnClickListener(FileListClickListener(this, context, 1))
    }

    override fun onBindData(data: Any?) {
        (data as AuthorizeFolderData?)?.let { folder ->
            val waFolderInfo = folder.info?.takeIf { it.isNotFound }
            if (waFolderInfo != null) {
                waLayout.visibility = View.VISIBLE
                val folderName = waFolderInfo.folderName
                // The title and the subtitle are both formatted with the same folder name.
                val title = context.getString(R.string.authorize_folder_not_found, folderName)
                waTitleView.text = title
                val subtitle = context.getString(R.string.authorize_folder_not_found_subtitle, folderName)
                waFileView.text = subtitle
            } else {
                waLayout.visibility =  View.GONE
            }

            // For example, an otherCount of 0 shows the authorize-more-folders title with the
            // description visible. An otherCount of 3 shows the more-audio-not-found title with
            // the description hidden.
            val noOtherFolders = folder.otherCount == 0
            val title = context.getString(if (noOtherFolders) R.string.authorize_more_folders else R.string.more_audio_not_found)
            otherTitleView.text = title
            otherFileView.run {
                val desc = context.getString(R.string.authorize_folder_desc)
                text = desc
                visibility = if (noOtherFolders) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
