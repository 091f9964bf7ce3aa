/*
 * Holds a divider row in the option panel's list; binding leaves its view as inflated, whatever
 * item it is given.
 */
package com.tordevio.larkplayer.module.video.opepanel

import android.content.Context
import app.core.OpeDividerBinding
import app.core.PanelItem
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class OpeDividerHolder(
  context: Context,
  val binding: OpeDividerBinding,
) : BaseViewBindingHolder<PanelItem>(context, binding) {

  override fun onBindData(dataObj: Any?) {
    val data = dataObj as PanelItem?
    // A divider shows no item data.
  }
}
