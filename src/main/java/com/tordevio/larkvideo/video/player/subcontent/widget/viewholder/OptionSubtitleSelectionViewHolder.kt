/*
 * Shows one subtitle choice as a radio button labelled with the item's contentName. The click
 * listener is set once at construction and passes this holder to a ClickDispatcher; a null item
 * leaves the label unchanged.
 */
package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.ClickDispatcher
import app.core.OptionSubtitleSelectionBinding
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class OptionSubtitleSelectionViewHolder(
    context: Context,
    val binding: OptionSubtitleSelectionBinding
) : BaseViewBindingHolder<OptionContent>(context, binding) {

    companion object {
        const val defaultIndex = 0
    }

    init {
        binding.setClickListener(ClickDispatcher(23, this))
    }

    override fun onBindData(dataObj: Any?) {
        val data = dataObj as OptionContent?
        data ?: return
        binding.radioButton.text = data.contentName
    }
}
