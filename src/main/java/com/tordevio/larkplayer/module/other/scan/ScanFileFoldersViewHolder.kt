/*
 * Binds a ScanFolderItem into a folder row: its name, a summary line, an icon and the hidden
 * state, with clicks on clickArea passed to ClickDispatcher4.
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import app.core.DeviceUtil
import app.core.ClickDispatcher4
import app.core.FolderItemHiddenFoldersBinding
import app.core.ScanFolderItem
import app.core.StringUtils
import app.core.VisibilityState
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScanFileFoldersViewHolder(context: Context, val binding: FolderItemHiddenFoldersBinding) : BaseViewBindingHolder<ScanFolderItem>(context, binding) {

  init {
    binding.clickArea.setOnClickListener(ClickDispatcher4(28, this))
  }

  var extraListener: VisibilityState? = null

  override fun onBindData(dataObj: Any?) {
    val data = dataObj as ScanFolderItem?
    extraListener = extra as? VisibilityState

    val item = data
    item ?: return
    val holderContext = context
    binding.run {
      nameView.text = item.folder.name
      val isScanning = item.isScanning
      summaryView.run {
        if (isScanning) {
          setText(R.string.scanning)
        } else {
          // Example: a folder with num 3, whose path leaves "/Movies" once externalStoragePath is
          // removed, shows the plural text for 3 followed by " - /Movies". If the remainder is
          // blank, only the count text shows, and with no resources that text is empty.
          val secondary = StringUtils.replace(item.folder.file.path, DeviceUtil.externalStoragePath, "")
          val filesDesc = holderContext.resources?.getQuantityString(R.plurals.flies_quantity, item.folder.num, item.folder.num) ?: ""
          text = if (!StringUtils.isBlank(secondary)) {
            "$filesDesc - $secondary"
          } else {
            filesDesc
          }
        }
      }
      if (item.folder.isHidden) {
        iconView.setImageResource(R.drawable.pic_folder_hide)
      } else {
        iconView.setImageResource(R.drawable.pic_folder)
      }
      setIsHidden(item.folder.isHidden)

    }
  }
}
