/*
 * Audio list item for chart songs. Binding a media adds it to a playlist through PlayListHelper,
 * passing this holder's BiometricPromptHelper and the playlist URL from a PlaylistFetchAction
 * extra, or null for any other extra. The equalizer icon switches to static mode when
 * ContextUtils.shouldUseStaticMode returns true for the application context.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.EqualizerView
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder
import app.core.BiometricPromptHelper
import app.core.ContextUtils
import app.core.PlayListHelper
import app.core.PlaylistFetchAction
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class ChartASongItemViewHolder(context: Context, itemView: View) :
    AbsAudioViewHolder(context, itemView) {
    val trackHelper = BiometricPromptHelper()

    final override fun onBindMedia(media: MediaWrapper) {
        PlayListHelper.addMediaToPlaylist(
            media,
            trackHelper,
            (extra as? PlaylistFetchAction)?.playlistInfo?.url
        )
    }

    /**
     * Only instances that are also SongItemViewHolder count as reportable.
     */
    override fun isReportable(): Boolean {
        return this is SongItemViewHolder
    }

    init {
        val equalizerView = itemView.findViewById<EqualizerView>(R.id.playing_icon)
        val app = LarkPlayerApplication.getAppContext()
        if (ContextUtils.shouldUseStaticMode(app) && equalizerView != null) {
            equalizerView.staticMode = true
        }
    }
}
