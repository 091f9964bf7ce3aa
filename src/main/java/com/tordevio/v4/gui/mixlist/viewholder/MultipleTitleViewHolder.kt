/*
 * Shows the select-all header of a multi-select list: the SelectAllState's bounds become the
 * root's padding, and its checked state goes to the checkbox. A root click goes to ClickHandler2
 * with 18 and this holder.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.ClickHandler2
import app.core.SelectAllState
import app.core.SelectableItemBinding2
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class MultipleTitleViewHolder(context: Context, val binding: SelectableItemBinding2) :
    BaseViewBindingHolder<SelectAllState>(context, binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.root.setOnClickListener(ClickHandler2(18, this))
    }

    override fun onBindData(data: Any?) {
        // A null state leaves the old padding and check state in place.
        val item = data as SelectAllState? ?: return
        binding.root.setPadding(
            item.bounds.left,
            item.bounds.top,
            item.bounds.right,
            item.bounds.bottom
        )
        binding.checkBox.checkedState = item.checkedState
    }
}
