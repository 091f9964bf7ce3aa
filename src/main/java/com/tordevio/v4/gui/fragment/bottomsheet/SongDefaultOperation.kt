/*
 * Turns the lifecycle-named callbacks of SimpleMediaOperation into song menu actions: play next,
 * edit info, share, hide and delete. Each one reads the track, its position source, the activity
 * and the repository from the SongBottomSheetHelper passed in, so that state must hold the chosen
 * track before any callback runs. Analytics events are built by setting a category and action,
 * adding properties and then calling report. Hide and delete report before they start their work,
 * while play-next reports only after the track was queued.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsEvent
import app.core.AppUtils
import app.core.DialogUtils
import app.core.DeleteTracksLambda
import app.core.ExposureTracker
import app.core.NavigationUtils
import app.core.PlaybackManager2
import app.core.PlaybackReporter2
import app.core.ReportClickLambda
import app.core.ResultCallbackLambda
import app.core.ShareUtils
import app.core.SongBottomSheetHelper
import app.core.SystemUtils
import app.core.ToastUtils
import com.tordevio.larkplayer.gui.dialogs.DeleteSongDialog
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

internal class SongDefaultOperation(private val state: SongBottomSheetHelper) :
    SimpleMediaOperation() {
    override fun onRestart() {
        val mediaWrapper = state.mediaWrapper
        val source = state.source
        // A null or empty source leaves the sourceName the wrapper already carries.
        if (source != null && source.isNotEmpty()) {
            mediaWrapper.sourceName = source
        }
        // A queueing failure is logged and ends the action, so the toast and the report below run
        // only once the track was queued.
        try {
            PlaybackManager2.getService("addMediaListOrMoveToNext").playNextMedia(mediaWrapper, true)
        } catch (e: Exception) {
            SystemUtils.logException(e)
            return
        }
        ToastUtils.postToast(
            0,
            state.activity.getString(R.string.added_to_next),
            0,
            0
        )
        PlaybackReporter2.reportTrackEvent(mediaWrapper, "click_play_next", source)
    }

    override fun edit() {
        NavigationUtils.openMediaInfoEdit(
            state.activity,
            state.mediaWrapper,
            state.source,
            "more"
        )
    }

    override fun onDestroy() {
        val mediaWrapper = state.mediaWrapper
        // The share uses whatever sourceName the wrapper holds at this moment.
        ShareUtils.shareMedia(state.activity, mediaWrapper, "more", mediaWrapper.getSourceName())
    }

    override fun onStop() {
        // A null source is reported as an empty string here, while onPause passes the nullable
        // source through unchanged.
        val source = state.source ?: ""
        val reportParams = ReportClickLambda(state, 2)
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction("click_hidden_song")
        event.setProperty(source, "position_source")
        reportParams.invoke(event)
        event.report()
        // The hide work runs as a coroutine in the activity's lifecycleScope, so it is cancelled
        // if the activity is destroyed before it finishes.
        state.activity.lifecycleScope.launch(block = DeleteTracksLambda(state, null))
    }

    override fun onPause() {
        val activity = state.activity
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("delete_double_check_popup")
        val source = state.source
        event.setProperty(source, "position_source")
        event.setProperty("more", "operation_source")
        event.setProperty("music", "type")
        ExposureTracker.INSTANCE.invoke(event)
        event.report()

        SystemUtils.isDebugLoggerEnabled()

        // The same callback object serves both delete paths below.
        val callback = ReportClickLambda(state, 1)
        val mediaWrapper = state.mediaWrapper
        // Android 11+ deletes through the system request, older versions confirm in a dialog
        if (Build.VERSION.SDK_INT >= 30) {
            val uri = mediaWrapper.uri
            val resultCallback = ResultCallbackLambda(4, callback)
            state.repository.deleteByUri(uri, resultCallback)
        } else {
            val dialog = DeleteSongDialog.create(mediaWrapper, source, null)
            // The callback is attached before the dialog is shown, so it is in place before any
            // dialog result.
            dialog.resultCallback = callback
            DialogUtils.showDialogFragmentSafely(activity, dialog, "delete_song")
        }
    }
}
