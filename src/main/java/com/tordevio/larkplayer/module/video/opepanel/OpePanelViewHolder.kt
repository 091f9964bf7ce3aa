/*
 * Binds one action row of the option panel, setting the item type as the root's view id and
 * greying a disabled item's title. executePendingBindings applies the data binding at once, so the
 * row shows the new item before the next frame.
 */
package com.tordevio.larkplayer.module.video.opepanel

import android.content.Context
import app.core.ClickDispatcher
import app.core.OpePanelItemBinding
import app.core.PanelItem
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import com.bratevia.base.R

class OpePanelViewHolder(
  context: Context,
  val binding: OpePanelItemBinding,
) : BaseViewBindingHolder<PanelItem>(context, binding) {

  init {
    binding.clickListener = ClickDispatcher(6, this)
  }

  companion object {
  }

  override fun onBindData(dataObj: Any?) {
    val data = dataObj as PanelItem?
    data ?: return

    binding.root.id = data.type
    binding.dataModel = data

    binding.iconView.setImageResource(data.iconRes)
    binding.titleView.text = data.title ?: ""
    binding.titleView.isActivated = !data.disabled
    binding.titleView.setTextColor(
        context.resources.getColor(
            if (!data.disabled) R.color.night_positive_content else R.color.night_content_weak
        )
    )

    binding.executePendingBindings()


  }
}
