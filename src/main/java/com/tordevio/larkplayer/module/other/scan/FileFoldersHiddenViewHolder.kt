/*
 * Binds one folder row with a checkbox, the folder name, and a file count followed by the path.
 * The holder is itself the checkbox listener. It forwards each change with the adapter position to
 * the listener in the row's SelectionExtra. Header clicks go to ClickDispatcher4(26, this).
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import android.widget.CompoundButton
import app.core.ClickDispatcher4
import app.core.DeviceUtil
import app.core.MediaFolderItem
import app.core.ScanFoldersItemBinding
import app.core.SelectionExtra
import app.core.StringUtils
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class FileFoldersHiddenViewHolder(
    context: Context,
    val binding: ScanFoldersItemBinding
) :
    BaseViewBindingHolder<MediaFolderItem>(context, binding),
    CompoundButton.OnCheckedChangeListener {

    init {
        binding.layoutHeader.setOnClickListener(ClickDispatcher4(26, this))
    }

    override fun onBindData(itemObj: Any?) {
        // A null item leaves the row unchanged.
        val item = itemObj as MediaFolderItem? ?: return
        with(binding) {
            //checkbox
            checkbox.setOnCheckedChangeListener(null)
            val isChecked = (extra as? SelectionExtra)?.selected ?: false
            checkbox.isChecked = isChecked
            checkbox.setOnCheckedChangeListener(this@FileFoldersHiddenViewHolder)
            tvFolderName.text = item.name
            // The canonical path is passed through StringUtils.replace with the external storage
            // path and an empty replacement.
            val path = StringUtils.replace(
                item.file.canonicalPath,
                DeviceUtil.externalStoragePath,
                ""
            )
            // The plural form is chosen by item.num, and the same count fills the text.
            val description = context.resources?.getQuantityString(
                R.plurals.flies_quantity,
                item.num,
                item.num
            ) ?: ""
            // A blank path shows only the count text. Otherwise the count and the path are joined
            // with " - ", for example a count text "3 files" and path "/Music" give "3 files -
            // /Music".
            tvPath.text = if (StringUtils.isBlank(path)) description else "$description - $path"
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Sets the checkbox to the state it already reports, then forwards the change with
        // adapterPosition.
        binding.checkbox.isChecked = isChecked
        val selectionExtra = extra as? SelectionExtra
        selectionExtra?.listener?.onItemChecked(adapterPosition, isChecked)
    }
}
