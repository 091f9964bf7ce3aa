package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.OptionVideoInfoEditBinding
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * Video info edit entry of the option panel; it shows the option's name.
 */
class OptionMediaEditViewHolder(context: Context, val binding: OptionVideoInfoEditBinding) :
    BaseViewBindingHolder<OptionContent>(context, binding) {

    override fun onBindData(data: Any?) {
        val content = data as? OptionContent ?: return
        binding.titleView.text = content.contentName
    }
}
