/*
 * Shows one audio row in search results, highlighting the query from the PlaylistFetchAction
 * params. It first tries the title and falls back to the file name without its extension. Tapping
 * the row does nothing. Playback goes through playMediaList, which inserts the media and plays it
 * next, rebinds the row, and saves a non-blank query to search history.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.AudioPlaylistItemHolder
import app.core.ItemHolder2
import app.core.PlaybackManager2
import app.core.PlaylistFetchAction
import app.core.highlightKeyword

open class SearchAudioViewHolder(context: Context, itemView: View) :
    AudioViewHolder(context, itemView) {

    override fun createActionsHolder(itemView: View): ItemHolder2? {
        return AudioPlaylistItemHolder(2, itemView)
    }

    override fun onBindData(data: Any?) {
        playMedia(data as MediaWrapper?)
    }

    override fun isReportable(): Boolean {
        // Only the SearchHiddenAudioViewHolder subclass reports itself as reportable.
        return this is SearchHiddenAudioViewHolder
    }

    /**
     * This method is final and empty, so row taps start nothing. Playback goes through
     * playMediaList instead.
     */
    final override fun onItemClick(view: View) = Unit

    override fun playMedia(mediaWrapper: MediaWrapper?) {
        super.playMedia(mediaWrapper)
        moreButton?.visibility = View.VISIBLE

        // The query is read only when extra is a PlaylistFetchAction whose params form a map with
        // a String "query" entry. Otherwise it is null and no highlighting happens.
        val keyword = (extra as? PlaylistFetchAction)?.params?.let {
            (it as? Map<*, *>)?.get("query")
        } as? String
        if (keyword != null && keyword.isNotBlank() && mediaWrapper != null) {
            if (!actions.titleView.highlightKeyword(keyword, mediaWrapper.title)) {
                // The file name is tried only when the title has no match. A file-name hit also
                // changes the source, which later becomes the media's sourceName in playMediaList.
                if (actions.fileNameView.highlightKeyword(keyword, AppHelper2.getFileNameWithoutExtension(mediaWrapper.fileName))) {
                    source = "library_search_file_name"
                }
            }
        }
    }

    final override fun playMediaList(media: MediaWrapper, list: List<MediaWrapper?>?, flag: Boolean) {
        val source = this.source
        // A null or blank source leaves the media's existing sourceName unchanged.
        if (source != null && source.isNotBlank()) {
            media.sourceName = source
        }
        try {
            // Failures are reported rather than thrown, so the row still rebinds and the history
            // is still saved.
            PlaybackManager2.getService("insertItemAndPlay").playNextMedia(media, true)
        } catch (e: Exception) {
            PlaybackManager2.reportError(e)
        }
        onBindMedia(media)

        val query = (extra as? PlaylistFetchAction)?.params?.let {
            (it as? Map<*, *>)?.get("query")
        } as? String

        // A blank query is not added to search history.
        if (query != null && query.isNotBlank()) {
            AppPrefs.addSearchHistory(query)
        }
    }
}
