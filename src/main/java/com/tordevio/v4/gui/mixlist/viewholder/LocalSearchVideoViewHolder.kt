/*
 * A local video row for search results. It shows the more button and highlights the query in the
 * title, or else in the file name. A click plays just this video's URI and saves the query to
 * search history.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.AppUtils4
import app.core.Checks
import app.core.NavigationUtils
import app.core.PlaybackReporter2
import app.core.PlaylistExposureTask
import app.core.highlightKeyword

class LocalSearchVideoViewHolder(context: Context, itemView: View) : LocalVideoViewHolder(context, itemView) {
	override fun bind(data: MediaWrapper?) {
		super.bind(data)
		moreButton?.visibility = View.VISIBLE
		// The query is null unless extra is a PlaylistExposureTask whose extraInfo map holds a
		// String under "query". A blank query or null data skips highlighting.
		val query = ((extra as? PlaylistExposureTask)?.extraInfo as? Map<*, *>)?.get("query") as? String
		if (query.isNullOrBlank() || data == null) {
			return
		}
		if (titleView?.highlightKeyword(query, data.getDisplayTitle()) == true) {
			return
		}
		// The title doesn't contain the query, so try the file name instead.
		if (sizeView?.highlightKeyword(query, AppHelper2.getFileNameWithoutExtension(data.getFileName())) == true) {
			// Changing source makes the permission check and click report in onItemClick mark
			// file-name matches apart from title matches.
			source = "library_search_file_name"
		}
	}

	override fun onMoreClick(view: View) {
	}

	override fun onItemClick(data: MediaWrapper, itemView: View) {
		if (Checks.handlePlayPermission(context as Activity, data, source ?: "unknown")) {
			return
		}
		data.removeFlag(4)
		data.sourceName = source
		// URIs from the external storage documents provider are played as they are. All others go
		// through getOrLoadUri.
		val uri = if ("com.android.externalstorage.documents" == data.getContentUri().authority) {
			data.getContentUri()
		} else {
			data.getOrLoadUri()
		}
		NavigationUtils.playVideoUri(uri, context)
		PlaybackReporter2.reportTrackEvent(data, "click_media", source)
		(extra as? PlaylistExposureTask)?.let { exposureItem ->
			((exposureItem.extraInfo as? Map<*, *>)?.get("query") as? String)?.let { query ->
				if (query.isNotBlank()) {
					AppPrefs.addSearchHistory(query)
				}
			}
		}
	}

	override fun getThumbnailView(): View? {
		return null
	}
}
