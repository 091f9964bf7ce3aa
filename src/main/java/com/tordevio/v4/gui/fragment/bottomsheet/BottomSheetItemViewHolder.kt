/*
 * Binds one sheet entry to a row. The click listener is attached once when the holder is built,
 * and each bind sets the row's icon and title from the item's resource ids.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.ListItemViewHolder
import app.core.ClickDispatcher
import app.core.SheetItemBean
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BottomSheetItemViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

  val icon: AppCompatImageView? = itemView.findViewById(R.id.iv_icon)
  val title: AppCompatTextView? = itemView.findViewById(R.id.tv_title)

  init {
    itemView.setOnClickListener(ClickDispatcher(28, this))
  }

  override fun onBindData(data: Any?) {
    // A null item leaves the icon and title as the last bind set them, because nothing is cleared.
    val item = data as SheetItemBean?
    if (item != null) {
      icon?.setImageResource(item.icon)
      title?.setText(item.title)
    }
  }

  companion object {
    const val VIEW_TYPE: Int = 0
  }

}
