/*
 * Shows a locally held message body and plays an entry animation every time the row is bound.
 */
package com.tordevio.larkplayer.module.feedback.viewholders

import android.content.Context
import app.core.ItemFeedbackLocalConversationBinding
import app.core.LazyFactory2
import com.tordevio.larkplayer.module.feedback.model.ConversationBean
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

class FeedbackLocalConversationViewHolder constructor(context: Context, val binding : ItemFeedbackLocalConversationBinding) : BaseViewBindingHolder<ConversationBean>(context, binding) {
	override fun onBindData(itemObj: Any?) {
		val item = itemObj as ConversationBean?
		item?.also { bean ->
			binding.textView.run {
				text = bean.body
			}
			itemView.run {
				// Resetting alpha and offset first makes every bind, recycled rows included, start
				// faded out 40dp low and slide up over 300 ms.
				alpha = 0f
				translationY = LazyFactory2.dpToPx(40f, itemView.context).toFloat()
				animate().alpha(1f).translationY(0f).setDuration(300L).start()
			}
		}
	}
}
