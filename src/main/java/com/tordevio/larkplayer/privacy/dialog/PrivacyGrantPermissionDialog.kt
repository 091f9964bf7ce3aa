/*
 * Asks the user to grant a permission for the privacy folder and reports the answer through
 * resultCallback: true from the go-now button and false from the next-time button. The callback is
 * cleared right after it fires. Each resume logs an analytics event for the popup, and the
 * next-time button is styled through LPButton state calls before it gets its click handler.
 */
package com.tordevio.larkplayer.privacy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.bratevia.base.R.attr
import app.core.AnalyticsEvent
import app.core.LogUtil
import app.core.Pair2
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PrivacyGrantPermissionDialog : BaseDialogFragment() {

    private var goNowButton: Button? = null
    private var nextTimeButton: LPButton? = null

    /**
     * Only the two button handlers below invoke this. Leaving the dialog any other way delivers no
     * result from this class.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Runs on every resume, not just the first show, so returning to the app with the dialog still
     * open logs the auth_popup event again.
     */
    override fun onResume() {
        super.onResume()
        val e = AnalyticsEvent()
        e.category = "PrivacyFolder"
        e.setAction("auth_popup")
        e.setProperty("", "operation_source")
        e.report()

        LogUtil.d()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_privacy_grant_permission, container)
        goNowButton = view.findViewById(R.id.btn_go_now)
        nextTimeButton = view.findViewById(R.id.btn_next_time)

        nextTimeButton?.apply {
            setButtonState(32)
            setFillColorForState(32, Pair(attr.bg_overlay, attr.content_main))
        }

        goNowButton?.setOnClickListener { onGoNowClicked() }
        nextTimeButton?.setOnClickListener { onCancelClicked() }
        return view
    }

    override fun dismissDialog() {
        super.dismissDialog()
    }

    /**
     * The callback is cleared after its first call, so a result is delivered at most once; a
     * second tap only reaches super.dismissDialog().
     */
    fun onGoNowClicked() {
        resultCallback?.invoke(true)
        resultCallback = null
        super.dismissDialog()
    }

    /**
     * Mirrors onGoNowClicked but passes false. It clears the callback before dismissing, so a
     * repeated tap cannot send a second result.
     */
    fun onCancelClicked() {
        resultCallback?.invoke(false)
        resultCallback = null
        super.dismissDialog()
    }
}
