package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.LastAddedItem
import app.core.LastAddedTitleBinding
import app.core.LastAddedTitleBindingImpl

class LastAddedTitleViewHolder(context: Context, val binding: LastAddedTitleBinding) : BaseViewBindingHolder<LastAddedItem>(context, binding) {

    override fun onBindData(obj: Any?) {
        // Null returns early and leaves the previous item bound.
        val item = obj as LastAddedItem? ?: return
        // Sets the binding variable and requests a rebind
        val bindingImpl = binding as LastAddedTitleBindingImpl
        bindingImpl.item = item
        // The dirty-flag update is synchronized on the binding so concurrent updates of the same
        // flags are not lost.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.w0(19)
        bindingImpl.C1()
        binding.t1()
    }
}
