/*
 * Fills one chat row from a ConversationBean: a tag badge, the formatted date, the body text with
 * matched ad-issue descriptions placed first, and an author label with avatar. If htmlBody holds a
 * link whose text also appears in that body, the text becomes a clickable FeedbackLinkSpan whose
 * URL carries the device UDID. Attachments are laid out in a four-column grid of
 * FeedbackUploadFileViewHolder tiles. Every view is set again on each bind, so a recycled row
 * shows only the new item.
 */
package com.tordevio.larkplayer.module.feedback.viewholders

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ListItemBinding
import app.core.FeedbackHelper
import app.core.FeedbackLinkSpan
import app.core.FeedbackPatterns
import app.core.HrefBean
import app.core.ItemData
import app.core.MediaListAdapter
import com.tordevio.larkplayer.module.feedback.model.ConversationBean
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import com.wandoujia.udid.UDIDUtil
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class FeedbackConversationViewHolder constructor(context: Context, val binding : ListItemBinding) : BaseViewBindingHolder<ConversationBean>(context, binding) {
	override fun onBindData(itemObj: Any?) {
		// A null item leaves the row untouched, and any non-null object that isn't a
		// ConversationBean makes this cast throw.
		val item = itemObj as ConversationBean?
		item?.let { bean ->
			binding.badge.apply {
				visibility = if (bean.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
				text = bean.tag
			}
			binding.action.text = FeedbackHelper.formatDate(bean.createAt)
			// Example: body "Lags \nAdIssues:a, b", with config descriptions "Too many" for a and
			// "Too loud" for b, yields "Too many.\nToo loud\nLags". Unknown tags are dropped, and
			// a body with no marker leaves only a lone newline, which trim removes.
			val extraText = buildString {
				// Ad issue tags follow the marker at the end of the body
				append(bean.body?.substringAfter(" \nAdIssues:", "")?.split(", ")?.map { tag ->
					RemoteFeedbackConfig.getConfig()?.adIssues?.find { it.tag == tag }
				}?.filterNotNull()?.joinToString(separator = ".\n", postfix = "\n", transform = { it.description ?: "" }) ?: "")
				append((bean.body?.substringBefore("\n\n--------------------") ?: "").substringBefore(" \nAdIssues:"))
			}.trim()
			val spannableString = SpannableString(extraText)
			// Only the first regex match is used: group 1 is the URL and group 2 is the link text.
			// A null htmlBody or no match leaves hrefBean null.
			val hrefBean = bean.htmlBody?.let {
				FeedbackPatterns.HREF_REGEX.find(it)
			}?.run {
				// If decoding throws, the raw matched URL is kept.
				val decodedUrl = groupValues[1].let {
					try {
						Uri.decode(it)
					} catch (e: Exception) {
						e.printStackTrace()
						it
					}
				}
				// The link carries the device UDID, in place of {UDID} or appended
				val url = groupValues[1].let {
					try {
						val decoded = Uri.decode(it)
						val udidText = "UDID:" + UDIDUtil.getUDID(context)
						Uri.encode(if (decoded.contains("{UDID}")) {
							Uri.decode(it).replace("{UDID}", udidText)
						} else {
							decoded + udidText
						})
					} catch (e: Exception) {
						e.printStackTrace()
						it
					}
				}
				HrefBean(url, decodedUrl, groupValues[2])
			}
			binding.title.apply {
				hrefBean?.let { href ->
					val linkText = href.text
					// The span covers only the first occurrence of the link text. If the link text
					// isn't in the visible text, the plain text is shown and movementMethod isn't
					// set here.
					if (extraText.contains(linkText)) {
						val start = extraText.indexOf(linkText)
						spannableString.setSpan(FeedbackLinkSpan(this@FeedbackConversationViewHolder, href), start, start + linkText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
						movementMethod = LinkMovementMethod.getInstance()
					}
				}
				text = spannableString
			}
			// The null check is needed because a null authorId would otherwise equal a null
			// lastTicketId and mark the message as the user's.
			if (bean.authorId == FeedbackHelper.lastTicketId && bean.authorId != null) {
				binding.subtitle.setText(R.string.me)
				binding.image.setImageResource(R.drawable.ic_user)
			} else {
				binding.subtitle.setText(R.string.app_name)
				binding.image.setImageResource(R.drawable.icon)
			}
			val attachments = bean.attachments
			binding.recyclerView.apply {
				// A new adapter is built on every bind. With null attachments, any existing
				// adapter is emptied instead, and an empty list still gets an adapter but is
				// hidden below.
				if (attachments != null) {
					layoutManager = GridLayoutManager(itemView.context, 4)
					adapter = MediaListAdapter(itemView.context).apply {
						submitList(attachments.map {
							ItemData(FeedbackUploadFileViewHolder::class, it, null, null)
						})
					}
				} else {
					(adapter as? MediaListAdapter)?.submitList(emptyList())
				}
				visibility = if (attachments.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
		}
	}
}
