/*
 * Binds the select-all header row of the multiple-selection list. A tap anywhere on the row
 * toggles its checkbox, and each bind copies padding from the state's bounds and sets the
 * checkbox's checked state.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.CheckableItemBinding
import app.core.SelectAllState

class MultiplePrivacyTitleViewHolder(context: Context, val binding: CheckableItemBinding)
    : BaseViewBindingHolder<SelectAllState>(context, binding) {
    init {
        binding.root.setOnClickListener { binding.checkBox.toggle() }
    }

    override fun onBindData(item: Any?) {
        val state = item as SelectAllState? ?: return
        val bounds = state.bounds
        binding.root.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
        binding.checkBox.checkedState = state.checkedState
    }
}
