/*
 * Offers to play more videos by widening storage access, choosing between an in-app request and
 * the system settings screen. source comes from key_source in onCreateView, and the window is
 * sized in onStart. onViewCreated reports the exposure, finds the views, and sets the label, tip
 * and click actions from the current permission state.
 */
package com.tordevio.larkvideo.feature.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.AppVersions
import app.core.DialogListener
import app.core.SubtitleAnalyticsAction
import app.core.VideoPlayerAction
import app.core.checkPermissionRequestState
import app.core.getVideoPermission
import app.core.requestPlayPartialPermission
import app.core.requestPlayPartialPermissionAlbum
import app.core.setClickAction
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoPartialExpandDialog: BaseDialogFragment() {
  private var approveButton: LPButton? = null
  private var cancelButton: LPButton? = null
  var source: String? = null
  private var tipsView: TextView? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    source = arguments?.getString("key_source")
    val root = inflater.inflate(R.layout.dialog_video_partial_expand, container, false)
    return root
  }

  override fun onStart() {
    super.onStart()
    activity?.also { activity ->
      val dialogWidth = AppUtils2.getScreenWidth(activity) - 2 * activity.resources.getDimensionPixelSize(R.dimen.spacing_medium)
      dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Adds the dialog-specific parameters to the exposure event before it is reported
    val addParams = SubtitleAnalyticsAction.VIDEO_DETAIL_EXPOSURE
    AnalyticsEvent().apply {
      category = "Exposure"
      setAction("play_more_videos")
      addParams.invoke(this)
      report()
    }
    approveButton = view.findViewById(R.id.btn_approve)
    cancelButton = view.findViewById(R.id.btn_cancel)
    tipsView = view.findViewById(R.id.tv_tips)
    // Computed once and captured by the click action, so a permission change while the dialog is
    // open does not switch the branch. A missing activity counts as not allowed.
    val permissionAllowed = activity?.checkPermissionRequestState(getVideoPermission()) == true
    approveButton?.text =  resources.getString(if (permissionAllowed) R.string.allow else R.string.go_to_settings)
    tipsView?.text = resources.getString(if (permissionAllowed) R.string.request_for_whole_storage else R.string.grant_permission_to_play_more)
    approveButton?.setClickAction {
      if (permissionAllowed) {
        // Only this exact source string picks the album variant of the request. Any other or null
        // source uses the plain one.
        if (source == "player_detail_page_screenshots_album") {
          activity?.requestPlayPartialPermissionAlbum()
        } else {
          activity?.requestPlayPartialPermission()
        }
      } else {
        AppVersions.startStoragePermissionScreen(activity)
      }
      // Runs after either branch, so the dialog closes whether the request or the settings screen
      // was started.
      dismiss()
    }
    cancelButton?.setOnClickListener {
      dismiss()
    }
  }

  companion object {
    const val defaultValue = 0
  }

  /**
   * Readable from outside but set only through setListener, which takes a VideoPlayerAction and
   * stores it as this DialogListener.
   */
  var listener: DialogListener? = null
    private set

  fun setListener(listener: VideoPlayerAction) {
    this.listener = listener
  }
}
