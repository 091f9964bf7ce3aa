package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.AppUtils2
import app.core.ClickDispatcher5
import app.core.LibraryBinding
import app.core.LibraryBindingImpl
import app.core.LibraryData
import app.core.UiUtils

class LibraryViewHolder(context: Context, val binding: LibraryBinding) :
    BaseViewBindingHolder<LibraryData>(context, binding) {

    init {
        // Sets the click listener variable of the binding and requests a rebind
        val clickListener = ClickDispatcher5(23, this, context)
        val bindingImpl = binding as LibraryBindingImpl
        bindingImpl.clickListener = clickListener
        // Bit 1 marks the click listener as changed; onBindData marks bit 2.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.w0(7)
        bindingImpl.C1()
        // Two columns with a margin on the left, in the middle and on the right. For example,
        // width 1080 and margin 36 give (1080 - 108) / 2 = 486.
        val margin = UiUtils.getDimension(12)
        itemView.layoutParams = RecyclerView.LayoutParams(
            (AppUtils2.getScreenWidth(context) - margin * 3) / 2,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * obj is ignored; each bind only marks bit 2 dirty and rebinds.
     */
    override fun onBindData(obj: Any?) {
        val bindingImpl = binding as LibraryBindingImpl
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.w0(15)
        bindingImpl.C1()
        binding.t1()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
