/*
 * Carries out actions on the controller's current media item from the play-detail menu, overriding
 * five of the base class's callbacks. Judged by their bodies, onStop hides the song in a
 * background job, onDestroy shares the media, edit opens the audio or video info editor, onStart
 * reports and shows the speed options, and onPause starts deletion. The callbacks not overridden
 * here still throw from the base class.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tordevio.larkplayer.gui.dialogs.DeleteSongDialog
import app.core.AnalyticsEvent
import app.core.AppVersions
import app.core.CommonUtils
import app.core.DispatchLambda2
import app.core.ExposureTracker
import app.core.HideSongJob
import app.core.NavigationUtils
import app.core.OptionHideAction
import app.core.PlayDetailReporter
import app.core.PlayerSheetController
import app.core.PlaybackReporter2
import app.core.ShareUtils
import app.core.SystemUtils

class PlayerBottomSheetOperation(private val controller: PlayerSheetController) :
  SimpleMediaOperation() {

  override fun onStop() {
    // Runs on Dispatchers.IO inside the activity's lifecycle scope, so the job is cancelled if the
    // activity is destroyed first.
    controller.activity.lifecycleScope.launch(Dispatchers.IO) { HideSongJob(controller).run() }
  }

  override fun onDestroy() {
    val mediaToShare = controller.mediaWrapper
    ShareUtils.shareMedia(controller.activity, mediaToShare, "play_detail_more", mediaToShare.sourceName)
  }

  override fun edit() {
    if (controller.mediaWrapper.isAudio) {
      NavigationUtils.openMediaInfoEdit(controller.activity, controller.mediaWrapper, controller.mediaWrapper.sourceName, "play_detail_more")
    } else {
      NavigationUtils.openVideoInfoEdit(controller.activity, controller.mediaWrapper, controller.mediaWrapper.sourceName, "play_detail_more", false)
    }
  }

  override fun onStart() {
    PlaybackReporter2.reportWithExtra(controller.mediaWrapper, "speed_adjustment", controller.mediaWrapper.sourceName, "play_detail_more")
    // Uses the saved speed, or 1.0 when the key was never written, and passes it to the speed
    // options.
    val speed = (controller.preferences.value as SharedPreferences).getFloat("song_play_speed", 1.0f)
    CommonUtils.showSpeedOptions(controller.activity, speed, OptionHideAction(11, controller))
  }

  override fun onPause() {
    val resultCallback = PlayDetailReporter(controller, 0)
    // The exposure event is tracked and reported before either delete path starts.
    val event = AnalyticsEvent()
    event.category = "Exposure"
    event.setAction("delete_double_check_popup")
    event.setProperty("play_detail_more", "position_source")
    event.setProperty("play_detail_more", "operation_source")
    event.setProperty("music", "type")
    ExposureTracker.INSTANCE.invoke(event)
    event.report()
    SystemUtils.logDeleteClick()
    // From API 30 (R), deletion goes through the player settings' media-list delete. Older
    // versions show a confirmation dialog instead, and both paths are given the same result
    // callback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val mediaWrappers = arrayListOf(controller.mediaWrapper)
      val dispatch = DispatchLambda2(29, controller, resultCallback)
      controller.playerSettings.deleteMediaList(mediaWrappers, dispatch, false)
    } else {
      val sourceName = controller.mediaWrapper.sourceName
      DeleteSongDialog.create(controller.mediaWrapper, sourceName, null).apply {
        this.resultCallback = resultCallback
        AppVersions.showDialogFragmentSafely(controller.activity, this, "delete_song")
      }
    }
  }
}
