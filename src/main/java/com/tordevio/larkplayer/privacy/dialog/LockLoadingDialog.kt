/*
 * Shows a transparent, untitled loading dialog with a text line that callers can change while it
 * is open. The message is cached in loadingMessage, so setLoadingMessage works both before and
 * after the view exists. Dismissing the dialog cancels PrivacyFolder.storage tasks.
 */
package com.tordevio.larkplayer.privacy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.tordevio.v4.gui.base.BaseDialogFragment
import app.core.LogUtil
import app.core.PrivacyFolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LockLoadingDialog : BaseDialogFragment() {

    private var loadingText: TextView? = null
    /**
     * Holds the last message so that onCreateView can apply a message set before the view was
     * inflated.
     */
    private var loadingMessage: String? = null

    /**
     * dismissDialog() reaches dismiss() only while a fragment manager is attached; otherwise the call does nothing.
     */
    override fun dismissDialog() {
        if (fragmentManager != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_lock_loading, container)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress)
        loadingText = view.findViewById(R.id.tv_loading)
        loadingMessage?.let {
            loadingText?.text = it
        }
        return view
    }

    /**
     * Before onCreateView, loadingText is null, so only the cached value changes. Afterwards the
     * TextView updates at once. Passing null clears the visible text, and a later onCreateView
     * then skips applying it.
     */
    fun setLoadingMessage(message: String?) {
        loadingText?.text = message
        this.loadingMessage = message
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtil.d()
        val privacyDir = PrivacyFolder.PRIVACY_DIR
        // Stop any running storage work once the loading dialog goes away
        PrivacyFolder.storage?.cancelTasks()
    }
}
