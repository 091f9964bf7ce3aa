/*
 * Shows a borderless prompt with two buttons and passes the choice to lambdas the caller sets: one
 * for the use button and one for the next-time button, and each closes the dialog afterwards.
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
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class GuideUseFingerprintDialog : BaseDialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    private var useButton: Button? = null
    private var nextTimeButton: Button? = null

    var useListener: (() -> Unit)? = null
    var nextTimeListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * Removes the title bar and makes the window background transparent, so only the layout's own
     * drawing shows. requestWindowFeature must run before the dialog's content is set, which is
     * why it is called here and not in onCreateView.
     */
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

        val view = inflater.inflate(R.layout.dialog_guide_use_fingerprint, container)
        // The lookups may return null. If the layout lacks either id, that button simply gets no
        // click handler.
        useButton = view.findViewById(R.id.btn_use)
        nextTimeButton = view.findViewById(R.id.btn_next_time)

        // Each listener is invoked before dismissDialog() and is read when tapped, so listeners may be
        // assigned after the view is created; an unset listener is skipped.
        useButton?.setOnClickListener {
            useListener?.invoke()
            dismissDialog()
        }

        nextTimeButton?.setOnClickListener {
            nextTimeListener?.invoke()
            dismissDialog()
        }

        return view
    }
}
