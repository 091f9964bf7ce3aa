/*
 * Fills one attachment tile, choosing by the MIME prefix of contentType. Images and videos load
 * contentUrl into coverImage with Glide and a placeholder, audio shows a music icon, and any other
 * or null type shows a document icon. Conversation rows fill their attachment grids with these
 * tiles.
 */
package com.tordevio.larkplayer.module.feedback.viewholders

import android.content.Context
import android.view.View
import app.core.ImageViewsBinding
import app.core.ImageRequestOptions
import com.bumptech.glide.Glide
import com.tordevio.larkplayer.module.feedback.model.AttachmentBean
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class FeedbackUploadFileViewHolder constructor(context: Context, val binding : ImageViewsBinding) : BaseViewBindingHolder<AttachmentBean>(context, binding) {
	override fun onBindData(itemObj: Any?) {
		val item = itemObj as AttachmentBean?
		item?.also {
			val isImage = it.contentType?.startsWith("image/") == true
			val isVideo = it.contentType?.startsWith("video/") == true
			binding.closeImage.visibility = View.GONE
			binding.iconImage.visibility = View.GONE
			// Cancelling any pending Glide load and clearing the drawable stops a recycled tile
			// from showing an earlier attachment when this one isn't an image or video.
			Glide.with(binding.coverImage).clear(binding.coverImage)
			binding.coverImage.setImageDrawable(null)
			binding.thumbImage.apply {
				// Images hide thumbImage, while videos keep it visible but empty and show
				// closeImage and iconImage over the cover.
				visibility = if (isImage) View.GONE else View.VISIBLE
				when {
					isImage || isVideo -> {
						val model = it.contentUrl;
						binding.coverImage.also {
							Glide.with(it).load(model).placeholder(R.drawable.ic_placeholder_cover).apply(ImageRequestOptions.getInstance()).into(it)
						}
						binding.closeImage.visibility = if (isVideo) View.VISIBLE else View.GONE
						binding.iconImage.visibility = if (isVideo) View.VISIBLE else View.GONE
						setImageDrawable(null)
					}
					// A null contentType fails both checks and falls through to the document icon,
					// as does for example "application/pdf".
					it.contentType?.startsWith("audio/") == true -> {
						setImageResource(R.drawable.ic_music)
					}
					else -> {
						setImageResource(R.drawable.ic_file_doc)
					}
				}
			}
		}
	}
}
