/*
 * Shows a bottom sheet that asks for document file permission after a playback error, and logs a
 * permission request when its view is created. onViewCreated expands the sheet and wires the main
 * click listener. It then reads a counter kept in the "permission_config" preferences and either
 * counts this showing or reveals a second action. Callers set sourceName, playbackInfo and handled
 * on the instance, and onDismiss reads playbackInfo and handled to decide whether the error still
 * needs the fallback handling.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.core.AnalyticsEvent
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.BaseDialog
import app.core.Analytics3
import app.core.AppUtils2
import app.core.DialogPlayingErrorPermissionBinding
import app.core.PlayingErrorPermissionClickListener
import app.core.PlaybackErrorHandler
import app.core.PlaybackErrorInfo
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayingErrorPermissionDialog : BaseBottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }
    var sourceName: String? = null
    var playbackInfo: PlaybackErrorInfo? = null
    /**
     * Setting this to true before dismissal skips the fallback in onDismiss; while it stays false,
     * the fallback runs.
     */
    var handled: Boolean = false
    private lateinit var binding: DialogPlayingErrorPermissionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), R.style.ThemeOverlay_App_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent. The binding must be assigned here, before onViewCreated reads
        // binding.root and binding.textView, or the lateinit access throws.
        binding = DialogPlayingErrorPermissionBinding.inflate(inflater, null, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a handled flag, dismissal falls back to the jump-error path and logs code -3
        // with the path named in the error; nothing happens when no playbackInfo was set.
        if (playbackInfo != null && !handled) {
            PlaybackErrorHandler.handleJumpError(playbackInfo?.detail)
            PlaybackErrorHandler.logPermissionEvent(-3, playbackInfo?.detail?.path)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics3.logPermissionTypeEvent(
            "permission_request",
            "document_file_permission",
            sourceName,
            null,
            null
        )
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The root's parent must carry a BottomSheetBehavior, or from() throws. Forcing
        // STATE_EXPANDED shows the whole sheet instead of a partly visible peek.
        BottomSheetBehavior.from(binding.root.parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
        // The integer 0 tags this listener apart from the one with 1 that the extra textView
        // action gets.
        binding.clickListener = PlayingErrorPermissionClickListener(this, 0)
        val count = AppUtils2.getPrefs(LarkPlayerApplication.instance, "permission_config")
            .preferences.getInt("folder_permission_exposure_count", 0)
        // After three exposures the extra action is shown; until then each exposure is counted
        if (count >= 3) {

            binding.textView.visibility = View.VISIBLE
            binding.textView.setOnClickListener(PlayingErrorPermissionClickListener(this, 1))
            val event = AnalyticsEvent()
            event.category = "Exposure"
            event.setAction("document_file_permission_request_popup_hide_song")
            event.report()
        } else {
            val prefs = AppUtils2.getPrefs(LarkPlayerApplication.instance, "permission_config")
            prefs.putInt("folder_permission_exposure_count", count + 1)
            prefs.apply()
        }
    }
}
