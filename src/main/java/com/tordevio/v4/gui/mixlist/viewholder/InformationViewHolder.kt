/*
 * Copies an InformationData's title and content into the binding's two text views. A null obj
 * clears both, and an obj of another type throws ClassCastException.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.InformationBinding
import app.core.InformationData

class InformationViewHolder(context: Context, val binding: InformationBinding) : BaseViewBindingHolder<InformationData>(context, binding) {

    override fun onBindData(obj: Any?) {
        val data = obj as InformationData?
        binding.tvTitle.text = data?.title
        binding.tvContent.text = data?.content
    }
}
