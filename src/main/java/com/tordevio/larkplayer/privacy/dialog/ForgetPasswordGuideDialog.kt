package com.tordevio.larkplayer.privacy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * resetButtonListener is read at tap time, so it can be set or replaced any time before the button
 * is pressed.
 */
class ForgetPasswordGuideDialog : BaseDialogFragment() {

    companion object {
        const val RESET_PASSWORD_REQUEST_CODE = 0
    }

    var resetButtonListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_guide_forget_password, container)
        val useButton = view.findViewById<Button>(R.id.btn_reset)
        // The listener runs before dismissDialog(), so the reset action fires even if dismissDialog() closes the dialog;
        // with no listener set, only dismissDialog() runs.
        useButton?.setOnClickListener {
            resetButtonListener?.invoke()
            dismissDialog()
        }

        return view
    }
}
