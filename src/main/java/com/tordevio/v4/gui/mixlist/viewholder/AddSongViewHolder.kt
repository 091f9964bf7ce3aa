/*
 * A song row for picking tracks to add. It shows an add button whose activated state mirrors an
 * "is_select" flag, and it highlights a search query in the title or the artist line. Every bind
 * goes through playMedia. That method runs the base audio binding first, then reads its settings
 * from the params map of the extra when the extra is a PlaylistFetchAction.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tordevio.larkplayer.media.MediaHelper
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.PlaylistFetchAction
import app.core.highlightKeyword
import app.core.ClickHandler2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AddSongViewHolder(context: Context, itemView: View) : AbsAudioViewHolder(context, itemView) {

    /**
     * The button is nullable because findViewById returns null when the layout has no iv_add view,
     * so every use goes through a safe call.
     */
    val addButton: ImageView? = itemView.findViewById(R.id.iv_add)

    init {
        addButton?.setOnClickListener(ClickHandler2(11, this))
    }

    override fun addToQueue(mediaWrapper: MediaWrapper?) {
    }

    override fun onBindData(data: Any?) {
        // Binding is delegated to playMedia, so the base binding, the selection state and the
        // highlighting all follow one path.
        playMedia(data as MediaWrapper?)
    }

    override fun playMedia(mediaWrapper: MediaWrapper?) {
        super.playMedia(mediaWrapper)
        val fetchAction = extra as? PlaylistFetchAction
        val params = fetchAction?.params as? Map<*, *>
        (params?.get("is_select") as? Boolean ?: false).apply {
            addButton?.isActivated = this
        }
        val query = params?.get("query") as? String
        // Highlighting is skipped for a null, empty or whitespace-only query such as "  ", and
        // when no media is bound.
        if (!query.isNullOrBlank() && mediaWrapper != null) {
            // Highlight the query in the title, otherwise fall back to the artist line
            if (!actions.titleView.highlightKeyword(query, mediaWrapper.title)) {
                actions.infoView.highlightKeyword(query, MediaHelper.getDisplayArtistName(mediaWrapper) ?: "")
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
