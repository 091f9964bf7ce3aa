package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.OptionEmptyBinding
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * Empty entry of the option panel: its layout is fixed, so binding reads nothing from the item.
 */
class OptionEmptyViewHolder(context: Context, val binding: OptionEmptyBinding) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    override fun onBindData(data: Any?) {
    }
}
