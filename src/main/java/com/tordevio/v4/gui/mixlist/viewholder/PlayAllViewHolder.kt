/*
 * Shows the shuffle and play-all buttons at the top of a playlist. The init block sets the
 * PlayModeView's shuffle and play callbacks to PlayAllAction with modes 0 and 1. onPlayAllClick
 * plays a playlist's playable media in the given mode and then logs the click.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.view.View
import app.core.CommonUtils
import app.core.SystemUtils
import app.core.Analytics3
import app.core.ListItemViewHolder
import app.core.PlayAllAction
import com.tordevio.larkplayer.module.base.widget.PlayModeView
import com.tordevio.v4.gui.model.PlaylistInfo
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayAllViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    @JvmField
    val playModeView: PlayModeView? = itemView.findViewById(R.id.play_mode_view)

    override fun onBindData(data: Any?) {
        playModeView?.setLargeMode(false)
    }

    init {
        playModeView?.shuffleClick = { PlayAllAction(this, 0).onPlayAllClick() }
        playModeView?.playClick = { PlayAllAction(this, 1).onPlayAllClick() }
    }

    // mode is 0 for the shuffle button and 1 for the play button
    fun onPlayAllClick(mode: Int, info: PlaylistInfo?) {
        // Without a playlist, nothing is played or logged.
        info ?: return
        // Null entries and media that fail isValidScanStatus are dropped, and a null list becomes
        // empty; for example, 5 medias with 2 invalid ones gives 3 to play and a logged count of
        // 3.
        val list = info.medias?.filter { it != null && it.isValidScanStatus() } ?: ArrayList()
        val playbackEvent = CommonUtils.createPlaylistEvent(info, source, null)
        if (CommonUtils.playMediaListWithDefaults(ArrayList(list), true, mode, playbackEvent, 4)) {
            SystemUtils.logDebug()
        }
        // The click is logged whether or not playback started.
        Analytics3.logPlaylistWithCallback(
            if (mode == 0) "click_shuffle_play" else "click_play_all",
            source,
            info.playlistId,
            info.playlistName,
            list.size,
        )
    }

}
