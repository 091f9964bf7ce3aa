/*
 * Song row sized to the screen width minus 32 dp, e.g. 360 - 32 = 328 px at 1 px per dp; when the
 * item view has no layout params yet, nothing is changed.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.AppUtils2
import app.core.UiUtils

class HomeSongItemViewHolder(context: Context, itemView: View)
  : AudioViewHolder(context, itemView) {
  init {
    val leftSpacing = UiUtils.dpToPx(32)
    val width = AppUtils2.getScreenWidth(context) - leftSpacing
    itemView.layoutParams?.width = width
  }
}
