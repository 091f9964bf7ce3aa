/*
 * Binds a LastAddedItem through data binding and runs the pending bindings immediately. A null obj
 * returns and leaves the previous item shown.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.LastAddedItem
import app.core.LastAddedTitleBinding

class LastAddedTitleViewHolder(context: Context, val binding: LastAddedTitleBinding) : BaseViewBindingHolder<LastAddedItem>(context, binding) {

    override fun onBindData(obj: Any?) {
        val item = obj as LastAddedItem? ?: return
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
