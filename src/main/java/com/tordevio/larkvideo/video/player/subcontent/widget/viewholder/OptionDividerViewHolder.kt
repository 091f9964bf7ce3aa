package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.BindingBase
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * Divider entry of the option panel: its layout is fixed, so binding reads nothing from the item.
 */
class OptionDividerViewHolder(context: Context, val binding: BindingBase) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    override fun onBindData(data: Any?) {
    }
}
