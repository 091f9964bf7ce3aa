/*
 * Shows a search section heading by writing the bound String to the binding, with null shown as an
 * empty string.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.SearchHeadBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class SearchHeadViewHolder(context: Context, val binding: SearchHeadBinding) :
    BaseViewBindingHolder<String>(context, binding) {

    override fun onBindData(data: Any?) {
        val s = data as String?
        binding.setText(s ?: "")
        // Applies the new text at once so a recycled row never shows the previous heading.
        binding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
