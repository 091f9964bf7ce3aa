/*
 * Sends the user to the storage permission settings to play more videos, with no in-app request
 * path. source is read from key_source in onCreateView, and the window is sized in onStart.
 * onViewCreated reports an exposure event tagged with SUBTITLE_MORE_EXPOSURE parameters and wires
 * both buttons.
 */
package com.tordevio.larkvideo.feature.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.AppVersions
import app.core.SubtitleAnalyticsAction
import app.core.setClickAction
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoPermissionFeatureDialog : BaseDialogFragment() {
    private var approveButton: LPButton? = null
    private var cancelButton: LPButton? = null
    var source: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        source = arguments?.getString("key_source")
        val root = inflater.inflate(R.layout.dialog_video_permission_feature, container, false)
        return root
    }

    override fun onStart() {
        super.onStart()
        activity?.also { activity ->
            val dialogWidth =
                AppUtils2.getScreenWidth(activity) - 2 * activity.resources.getDimensionPixelSize(R.dimen.spacing_medium)
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the dialog-specific parameters to the exposure event before it is reported
        val addParams = SubtitleAnalyticsAction.SUBTITLE_MORE_EXPOSURE
        AnalyticsEvent().apply {
            category = "Exposure"
            setAction("play_more_videos")
            addParams.invoke(this)
            report()
        }
        approveButton = view.findViewById(R.id.btn_approve)
        cancelButton = view.findViewById(R.id.btn_cancel)
        // The label is always go_to_settings here, matching the only action this button takes.
        approveButton?.text = resources.getString(R.string.go_to_settings)
        approveButton?.setClickAction {
            AppVersions.startStoragePermissionScreen(activity)
            dismiss()
        }
        // Cancel uses a plain click listener and just closes the dialog.
        cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val defaultType = 0
    }

}
