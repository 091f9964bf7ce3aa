package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.OptionLoadingBinding
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * Loading entry of the option panel: its layout is fixed, so binding reads nothing from the item.
 */
class OptionLoadingViewHolder(context: Context, val binding: OptionLoadingBinding) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    override fun onBindData(data: Any?) {
    }
}
