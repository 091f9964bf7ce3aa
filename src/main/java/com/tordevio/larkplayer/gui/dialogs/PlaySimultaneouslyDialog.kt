/*
 * A dialog asking whether to allow playback simultaneously with other audio. Allow saves
 * "playback_simultaneously" as true, posts a MobilePlayEvent with mobile play enabled, dismisses
 * the dialog and reports a click. The companion flag isShowing tells other code whether the dialog
 * is up. It is set in onCreateView and onStart, and cleared in onDestroyView and onDismiss. On
 * dismissal, the checkbox is stored inverted under "need_show_play_simu_dialog". Every analytics
 * event carries triggerTag, taken from the static isPlaybackInterrupted.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import app.core.AnalyticsEvent
import app.core.Checks
import app.core.ConfigProvider
import app.core.PreferencesInitializer
import app.core.ShapeCorner
import app.core.SystemUtils
import com.tordevio.larkplayer.eventbus.MobilePlayEvent
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog
import com.tordevio.v4.gui.base.BaseDialogFragment
import java.util.concurrent.TimeUnit
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlaySimultaneouslyDialog : BaseDialogFragment(), View.OnClickListener {

    private var checkBox: CheckBox? = null

    private val config = lazy { ConfigProvider.GOOGLE_REVIEW.invoke() }

    /**
     * Preferences are created on first use by PreferencesInitializer with this fragment.
     */
    private val lazyHelper: SharedPreferences by lazy(PreferencesInitializer(3, this))

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_sure -> {
                // The ktx edit helper applies the change without committing synchronously.
                lazyHelper.edit {
                    putBoolean("playback_simultaneously", true)
                }
                val playEvent = MobilePlayEvent()
                playEvent.mobilePlayEnabled = true
                SystemUtils.postEvent(playEvent)
                // Dismissing here also runs onDismiss, which saves the checkbox choice before the
                // click event is reported.
                dismiss()
                val event = AnalyticsEvent()
                event.category = "Click"
                event.setAction("simultaneously_play_popup_yes")
                event.setProperty(triggerTag, "trigger_tag")
                event.report()
            }

            R.id.btn_cancel -> dismiss()
        }
    }

    /**
     * Evaluated once, when the instance is constructed. isPlaybackInterrupted must therefore be
     * set before the dialog is created, and later changes leave this instance's tag unchanged.
     */
    private val triggerTag = if (isPlaybackInterrupted) "playback_interrupted" else "app_start"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here and again in onStart, and cleared in onDestroyView and onDismiss.
        isShowing = true
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.dialog_common_with_checkbox, container, false)
        val checkText: AppCompatTextView = rootView.findViewById(R.id.check_text)!!
        checkBox = rootView.findViewById(R.id.checkbox)

        checkText.text = getString(R.string.playback_simultaneously_checkbox)

        rootView.findViewById<LPButton>(R.id.btn_sure)!!.text = getString(R.string.allow)

        rootView.findViewById<LPButton>(R.id.btn_sure)!!.setOnClickListener(this)
        rootView.findViewById<LPButton>(R.id.btn_cancel)!!.setOnClickListener(this)

        rootView.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.playback_simultaneously_title)
        rootView.findViewById<TextView>(R.id.tv_message)!!.visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.playback_simultaneously_msg)

        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("simultaneously_play_popup")
        event.setProperty(triggerTag, "trigger_tag")
        event.report()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
    }

    /**
     * Runs for both buttons and for any other dismissal, so the reminder preference is always
     * saved when the dialog closes.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        isShowing = false
        // checkBox is null only if the view was never created, and then nothing is stored.
        if (checkBox != null) {
            val isChecked = checkBox!!.isChecked
            lazyHelper.edit {
                // A checked "do not remind" box stores false, so the dialog is not asked for
                // again.
                putBoolean("need_show_play_simu_dialog", !isChecked)
            }
            if (isChecked) {
                val event = AnalyticsEvent()
                event.category = "Click"
                event.setAction("click_do_not_remind_anymore")
                event.setProperty(triggerTag, "trigger_tag")
                event.report()
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The app theme is applied using the activity as context when there is one, otherwise the
        // inflater's own context.
        val context = activity ?: return Checks.inflateWithAppTheme(inflater, inflater.context)
        return Checks.inflateWithAppTheme(inflater, context)
    }

    override fun onStart() {
        super.onStart()
        isShowing = true
        ShapeCorner.resetSimuDialogTimestamp()
    }

    companion object {
        @JvmField
        var isShowing = false
        @JvmField
        var isPlaybackInterrupted = false
        @JvmField
        val DURATION = TimeUnit.MINUTES.toMillis(45)
    }
}
