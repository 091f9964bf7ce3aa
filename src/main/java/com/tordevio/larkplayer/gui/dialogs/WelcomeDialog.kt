/*
 * Shows a welcome dialog with a policy tip and a start button, and it cannot be dismissed by back
 * press or outside taps. The start button is handled through ClickDispatcher4 with this dialog.
 * The callback is set from outside, either directly or through setCallback.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ClickDispatcher4
import app.core.ViewUtils
import app.core.UiCallback
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class WelcomeDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }
    @JvmField
    var callback: UiCallback? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            window?.setWindowAnimations(R.style.SlidePopAnim)
        }
    }

    fun setCallback(agreementCallback: UiCallback?) {
        this.callback = agreementCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_welcome, container, false)
        val startBtn = view.findViewById<LPButton>(R.id.btn_start)!!
        val agreeTips = view.findViewById<TextView>(R.id.tv_agree_tip)!!
        ViewUtils.setPermissionGuideText(agreeTips, this.getString(R.string.policy_start_tips))

        startBtn.setOnClickListener(ClickDispatcher4(14, this))
        startBtn.setFillColorForState(16, Pair(attr.brand_main, attr.white_solid))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DialogFragment keeps its own cancelable flag and applies it to the dialog. The flag is
        // therefore cleared here as well as in onCreateDialog, so the dialog cannot be cancelled.
        isCancelable = false
    }
}
