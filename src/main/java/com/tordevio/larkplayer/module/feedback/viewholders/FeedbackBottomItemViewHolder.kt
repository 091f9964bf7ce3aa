/*
 * View holder for a fixed list row: it keeps its binding, and binding an item changes nothing
 * because onBindData ignores it.
 */
package com.tordevio.larkplayer.module.feedback.viewholders

import android.content.Context
import app.core.ItemBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class FeedbackBottomItemViewHolder constructor(context: Context, val binding : ItemBinding) : BaseViewBindingHolder<Any>(context, binding) {
	override fun onBindData(item: Any?) {
	}
}
