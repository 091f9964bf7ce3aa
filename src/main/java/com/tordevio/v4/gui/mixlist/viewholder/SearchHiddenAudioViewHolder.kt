/*
 * Shows a hidden song in search results as an audio row with its more button removed. Binding goes
 * through playMedia, which runs the parent's version and then hides moreButton. addToQueue does
 * not queue the song: it logs an exposure event and opens a confirmation dialog whose positive
 * button is handled by DialogClickHandler(5, this, item). report ignores the event it is given.
 * When the "search_hidden_songs" switch is on, it logs a hidden-songs exposure tagged with the
 * search source.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.AnalyticsEvent
import app.core.Analytics3
import app.core.DialogClickHandler
import app.core.FeatureSwitch
import app.core.ItemHolder2
import app.core.MediaTagViewHolder
import app.core.NavigationUtils
import app.core.PlaylistFetchAction
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchHiddenAudioViewHolder(context: Context, val itemView: View) :
    SearchAudioViewHolder(
        context,
        itemView
    ) {
    override fun onBindData(data: Any?) {
        playMedia(data as MediaWrapper?)
    }

    override fun createActionsHolder(rootView: View): ItemHolder2? {
        return MediaTagViewHolder(rootView)
    }

    override fun playMedia(item: MediaWrapper?) {
        super.playMedia(item)
        // Runs after the parent's binding, so this visibility is the last one applied.
        moreButton?.visibility = View.GONE
    }

    override fun addToQueue(item: MediaWrapper) {
        AnalyticsEvent().apply {
            category = "Exposure"
            setAction("recover_hidden_songs_popup")
            report()
        }
        NavigationUtils.showCommonDialog(
            context,
            context.getString(R.string.add_and_play_hidden_song),
            null,
            context.getString(R.string.play),
            null,
            null,
            DialogClickHandler(5, this, item)
        ) { dialog, which ->
        }
    }

    override fun report(bc: AnalyticsEvent) {
        val isEnabled: Boolean = FeatureSwitch.isEnabled("search_hidden_songs")

        // A missing PlaylistFetchAction extra, a non-map params value, a missing key or a
        // non-String value all give "".
        val searchFrom: String = ((extra as? PlaylistFetchAction)?.params as? Map<String?, Any?>)?.get("search_from") as? String ?: ""
        if (isEnabled) {
            Analytics3.logSearchFrom("hidden_songs_component_exposure", searchFrom = searchFrom)
            SystemUtils.isDebugLoggerEnabled()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
