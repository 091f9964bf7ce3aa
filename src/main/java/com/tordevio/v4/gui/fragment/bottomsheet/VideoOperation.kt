/*
 * Turns SimpleMediaOperation callbacks into video menu actions: play as audio, share, lock into
 * the privacy folder, edit info and delete. Each one reads the media, source, activity and related
 * fields from the VideoMoreMenu state. Before playing or sharing, the media is tagged with the
 * menu's source so the later report and share carry it.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import app.core.AppUtils
import app.core.AppUtils3
import app.core.ClickActionHandler
import app.core.LockResultAction
import app.core.NavigationUtils
import app.core.OptionResetAction
import app.core.PlaybackManager2
import app.core.PlaybackReporter2
import app.core.PrivacyFolder
import app.core.ShareUtils
import app.core.VideoMoreMenu
import app.core.VideoUtils

internal class VideoOperation(private val state: VideoMoreMenu) : SimpleMediaOperation() {
    override fun onResume() {
        AppUtils3.logEvent("click_play_as_music", null)
        val menu = state
        val media = menu.media
        media.apply {
            addFlag(4)
            this.sourceName = menu.source
            addFlag(4)
            // Playback starts with the flag and sourceName already set on the media.
            PlaybackManager2.playMedia(this, false)
        }
        PlaybackReporter2.reportWithExtra(
            media,
            "click_as_audio_play",
            menu.source,
            "more"
        )
        // The main activity is opened after playback has been requested.
        NavigationUtils.startMainActivity(menu.activity)
    }

    override fun onDestroy() {
        val media = state.media
        val source = state.source
        // A null or empty source leaves the media's existing sourceName.
        if (source != null && source.isNotEmpty()) {
            media.sourceName = state.source
        }
        ShareUtils.shareMedia(state.activity, media, "more", media.getSourceName())
    }

    override fun onCreate() {
        val menu = state
        // A null source is passed as an empty string.
        PrivacyFolder.lockSingle(
            menu.activity,
            menu.source ?: "",
            menu.media,
            "local_video_search",
            OptionResetAction(29, menu),
            ClickActionHandler(15, menu),
            LockResultAction.DEFAULT
        )
    }

    override fun edit() {
        val menu = state
        NavigationUtils.openVideoInfoEdit(
            menu.activity,
            menu.media,
            menu.media.getSourceName(),
            "more",
            false
        )
    }

    override fun onPause() {
        val menu = state
        // The row position and listener are handed to the delete helper along with the dialog tag.
        VideoUtils.deleteVideoFile(
            menu.activity,
            menu.media,
            menu.source,
            "more",
            menu.position,
            "delete_video_dialog",
            menu.listener
        )
    }
}
