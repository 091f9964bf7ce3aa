/*
 * Tells the user that partial access to a video was lost, and offers the storage settings screen
 * or a delete confirmation for that video. Buttons are found in onCreateView and the window is
 * sized in onStart. onViewCreated reports the exposure, reads the key_source and key_media_wrapper
 * arguments and attaches the click actions.
 */
package com.tordevio.larkvideo.feature.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.AppVersions
import app.core.setClickAction
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PartialPermissionLostDialog : BaseDialogFragment() {
    private var goToSettingsButton: LPButton? = null
    private var deleteButton: LPButton? = null
    var source: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_partial_permission_lost, container, false)
        goToSettingsButton = root.findViewById(R.id.btn_go_to_settings)
        deleteButton = root.findViewById(R.id.btn_delete_video)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width less spacing_medium on each side, and the height wraps the
        // content. For example, a 1080 px screen with 48 px spacing gives 1080 - 96 = 984 px.
        activity?.also { activity ->
            val dialogWidth =
                AppUtils2.getScreenWidth(activity) - 2 * activity.resources.getDimensionPixelSize(R.dimen.spacing_medium)
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvent().apply {
            category = "Exposure"
            setAction("permission_lost")
            report()
        }
        // Overwrites any source set on the public field before the view was created.
        source = arguments?.getString("key_source")
        goToSettingsButton?.setClickAction {
            AppVersions.startStoragePermissionScreen(activity)
            dismiss()
        }
        val mediaWrappers =
            arguments?.getParcelable<MediaWrapper>("key_media_wrapper")
        deleteButton?.setClickAction { showDeleteDialog(mediaWrappers) }
    }

    private fun showDeleteDialog(mediaWrappers: MediaWrapper?) {
        // A missing media argument makes the delete button do nothing.
        if (mediaWrappers == null) {
            return
        }
        // The message formats the video's title into partial_permission_dialog_title. The positive
        // button also dismisses this fragment, while the negative one only closes the alert.
        AlertDialog.Builder(requireContext(), R.style.LightDialogTheme)
            .setTitle(getString(R.string.delete_file))
            .setMessage(
                getString(
                    R.string.partial_permission_dialog_title,
                    mediaWrappers.title
                )
            ).setPositiveButton(getString(R.string.delete)) { _, _ ->
                dismiss()
            }.setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
            }.setOnDismissListener {

            }.show()
    }

    companion object {
        const val defaultType = 0
    }
}
