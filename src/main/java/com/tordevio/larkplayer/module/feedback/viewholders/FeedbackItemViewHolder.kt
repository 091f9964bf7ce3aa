/*
 * Binds a TicketBean into a ticket list row: the update date, a short description, and unread
 * styling. Each click on the row goes to a ClickDispatcher5 that is built once in init with this
 * holder.
 */
package com.tordevio.larkplayer.module.feedback.viewholders

import android.content.Context
import android.view.View
import app.core.ClickDispatcher5
import app.core.FeedbackHelper
import app.core.ItemViewBinding2
import app.core.resolveThemeColor
import com.tordevio.larkplayer.module.feedback.model.TicketBean
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import com.bratevia.base.R as BaseR

class FeedbackItemViewHolder constructor(context: Context, val binding : ItemViewBinding2) : BaseViewBindingHolder<TicketBean>(context, binding) {

	init {
		itemView.setOnClickListener(ClickDispatcher5(5, this, context))
	}

	override fun onBindData(itemObj: Any?) {
		val item = itemObj as TicketBean?
		item?.let { bean ->
			binding.subtitleView.text = context.getString(R.string.update_on, FeedbackHelper.formatDate(bean.updateAt))
			// Same trimming as conversation rows: keep the text before the dashed separator, then
			// before the ad-issues marker. A null description gives an empty title.
			val text = (bean.description?.substringBefore("\n\n--------------------") ?: "").substringBefore(" \nAdIssues:")
			binding.titleView.text = text
			// Unread tickets show coverImage and use the content_main colour, while read tickets
			// hide it and use content_soft.
			binding.coverImage.visibility = if (bean.isUnread()) View.VISIBLE else View.GONE
			binding.titleView.setTextColor(if (bean.isUnread()) {
				itemView.context.theme.resolveThemeColor(BaseR.attr.content_main)
			} else {
				itemView.context.theme.resolveThemeColor(BaseR.attr.content_soft)
			})
		}
	}

	companion object {
		const val DEFAULT_TYPE = 0
	}
}
