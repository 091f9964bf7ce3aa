/*
 * A library tile whose click handler is set in the binding once. Its width is fixed so that two
 * tiles fit side by side, and each bind only re-evaluates the binding.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.AppUtils2
import app.core.ClickDispatcher5
import app.core.LibraryBinding
import app.core.LibraryData
import app.core.UiUtils

class LibraryViewHolder(context: Context, val binding: LibraryBinding) :
    BaseViewBindingHolder<LibraryData>(context, binding) {

    init {
        binding.setClickListener(ClickDispatcher5(23, this, context))
        val margin = UiUtils.dpToPx(12)
        // Two columns share the screen minus three 12dp gaps. On a 1080px screen where 12dp is
        // 36px, the width is (1080 - 108) / 2 = 486px.
        itemView.layoutParams = RecyclerView.LayoutParams(
            (AppUtils2.getScreenWidth(context) - margin * 3) / 2,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * obj is ignored; each bind only rebinds.
     */
    override fun onBindData(obj: Any?) {
        // invalidateAll marks every binding expression dirty, and executePendingBindings evaluates
        // them now, so values not taken from obj are refreshed too.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
