/*
 * Asks the user to widen partial video access to all videos, in one of two modes picked by the
 * dialog_type argument. onCreateView sets the main text from dialog_type and new_added.
 * onViewCreated reports an exposure event and wires both buttons for the same mode. Mode 0 offers
 * a grant-or-settings button plus cancel. Any other value offers two PermissionDialogClickListener
 * choices. The codes 0, 1 and 2 passed to that listener tell its three buttons apart.
 */
package com.tordevio.larkvideo.feature.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AnalyticsEvent
import app.core.PermissionDialogClickListener
import app.core.PermissionGrantClickListener
import app.core.VideoScanFilterHandler
import app.core.checkPermissionRequestState
import app.core.getVideoPermission
import app.core.requestStoragePermissionDefault
import app.core.setClickAction
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.tordevio.v4.gui.base.BaseMusicActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PartialPermissionDialog: BaseDialogFragment() {
  private var wholePermissionText: LPTextView? = null
  private var partialPermissionButton: LPButton? = null
  private var selectVideoButton: LPButton? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.dialog_partial_permission, container, false)
    wholePermissionText = root.findViewById(R.id.tv_whole_permission_request)
    partialPermissionButton = root.findViewById(R.id.btn_partial_permission)
    selectVideoButton = root.findViewById(R.id.btn_select_partial_video)
    // dialog_type is read here and again in onViewCreated with the same default, so both reads
    // must stay in step. Missing arguments count as mode 0 with new_added false.
    val isNewFolder = arguments?.getBoolean("new_added") ?: false
    if ((arguments?.getInt("dialog_type", defaultType) ?: defaultType) == 0) {
      wholePermissionText?.setText(if (isNewFolder) R.string.allow_all_to_play_new_videos else R.string.allow_all_to_play_more_videos)
    } else {
      wholePermissionText?.setText(R.string.request_whole_video_permission)
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val source = arguments?.getString("operation_source", "") ?: ""
    val type = arguments?.getInt("dialog_type", defaultType) ?: defaultType
    AnalyticsEvent().apply {
      category = "Exposure"
      setAction("allow_all_videos_popup")
      report()
    }

    if (type != defaultType) {
      partialPermissionButton?.setClickAction(PermissionDialogClickListener(this, source, 1))
      selectVideoButton?.text = getString(R.string.select_more_videos)
      selectVideoButton?.setClickAction(PermissionDialogClickListener(this, source, 2))
    } else {
      // This is false when the fragment has no activity, since null == true is false. The flag
      // picks the button label and is passed on to PermissionGrantClickListener.
      val permissionAllowed = activity?.checkPermissionRequestState(getVideoPermission()) == true
      partialPermissionButton?.text = getString(if (permissionAllowed) R.string.go_now else R.string.go_to_settings)
      partialPermissionButton?.setClickAction(PermissionGrantClickListener(permissionAllowed, this, source))
      selectVideoButton?.text = getString(R.string.cancel)
      selectVideoButton?.setClickAction(PermissionDialogClickListener(this, source, 0))
    }
  }

  companion object {
    const val defaultType = 0

    /**
     * Starts the default storage request for the video permission from the given activity. It is
     * labelled "videos" and "permission_popup_request", with VideoScanFilterHandler(activity, 0)
     * passed as the handler.
     */
    fun requestPermission(dialog: PartialPermissionDialog, activity: BaseMusicActivity) {
      activity.requestStoragePermissionDefault(getVideoPermission(), "videos","permission_popup_request", VideoScanFilterHandler(activity, 0))
    }
  }
}
