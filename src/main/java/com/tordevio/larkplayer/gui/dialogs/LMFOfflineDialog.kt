/*
 * Tells the user that a song can't be downloaded or played, with a single got-it button. The
 * key_type argument picks the text: 0 (also used when the key is missing) means download is
 * disabled, 1 or 2 mean play is disabled, and any other value leaves the inflated texts unchanged
 * and builds no exposure event. Both button listeners close the dialog and build a click event,
 * and the window is then sized to the screen.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.core.AnalyticsEvent
import app.core.AppUtils2
import app.core.StringFormats
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LMFOfflineDialog : BaseDialogFragment() {

    companion object {
        const val defaultType = 0
    }

    private var subtitleView: AppCompatTextView? = null
    private var positiveButton: AppCompatTextView? = null
    private var negativeButton: AppCompatTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_lmf_offline, container, false)
        subtitleView = view.findViewById(R.id.tv_subtitle)
        positiveButton = view.findViewById(R.id.positive_btn)
        negativeButton = view.findViewById(R.id.negative_btn)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to defaultType both when the key is missing and when there are no arguments
        // at all.
        val type = arguments?.getInt("key_type", defaultType) ?: defaultType
        val source = arguments?.getString("position_source")
        if (type == 0) {
            subtitleView?.text =
                getString(R.string.lmf_download_disable)
            positiveButton?.text = getString(R.string.got_it)
            negativeButton?.visibility = View.GONE
            val event = AnalyticsEvent()
            event.category = "Exposure"
            StringFormats.putExposureParams(
                event,
                "unavailable_song_forbid_download_popup",
                source,
                "position_source"
            )
        } else if (type == 1 || type == 2) {
            subtitleView?.text = getString(R.string.lmf_play_disable)
            positiveButton?.text = getString(R.string.got_it)
            negativeButton?.visibility = View.GONE
            val event = AnalyticsEvent()
            event.category = "Exposure"
            StringFormats.putExposureParams(
                event,
                "unavailable_song_forbid_play_popup",
                source,
                "position_source"
            )
        }
        // The popup name follows the same split as the texts above, so any type other than 1 or 2
        // is counted as the download popup.
        positiveButton?.setOnClickListener {
            dismissDialog()
            val event = AnalyticsEvent()
            event.category = "Click"
            StringFormats.putExposureParams(
                event,
                if (type == 1 || type == 2) "unavailable_song_forbid_play_popup" else "unavailable_song_forbid_download_popup",
                source,
                "position_source"
            )
        }
        negativeButton?.setOnClickListener {
            dismissDialog()
            val event = AnalyticsEvent()
            event.category = "Click"
            StringFormats.putExposureParams(
                event,
                "unavailable_song_forbid_download_popup",
                source,
                "position_source"
            )
        }
        // The width is the screen width less 40dp, capped at 320dp, and the height wraps the
        // content. For example, if 40dp is 140px and 320dp is 1120px, a 1440px screen gives 1300,
        // which is capped to 1120, while a 720px screen gives 580, which is kept.
        val window = dialog?.window
        if (window != null) {
            val screenWidth =
                AppUtils2.getScreenWidth(activity) - AppUtils2.dpToPx(activity, 40.0f)
            val maxWidth = AppUtils2.dpToPx(activity, 320.0f)
            window.setLayout(
                if (screenWidth > maxWidth) maxWidth else screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
