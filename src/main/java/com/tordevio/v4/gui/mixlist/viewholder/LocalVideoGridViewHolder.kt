/*
 * A grid video cell whose only addition to AbsVideoViewHolder is attaching click and long-click
 * handlers to the binding's root view at construction.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import app.core.BindingHolder2
import app.core.ClickHandler2
import app.core.HolderLongClickListener

class LocalVideoGridViewHolder(context: Context, val binding: BindingHolder2) : AbsVideoViewHolder(context, binding.getRoot()) {

	init {
		(binding.getRoot()).setOnClickListener(ClickHandler2(16, this))
		(binding.getRoot()).setOnLongClickListener(HolderLongClickListener(this, 6))
	}

	companion object {
		const val VIEW_TYPE = 0
	}
}
