/*
 * Asks whether to quit editing a theme. It reuses the common tips layout with the title hidden,
 * the buttons relabelled quit and continue, and a theme note as the message. Views are found in
 * onCreateView, while click listeners and the window width are set in onActivityCreated, which
 * runs after the views exist.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.core.AppUtils2
import app.core.QuitEditThemeClickListener
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class QuitEditThemeDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }
    private var cancelButton: LPButton? = null
    private var confirmButton: LPButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = inflater.inflate(R.layout.dialog_common_tips, container, false)
        cancelButton = contentView.findViewById(R.id.btn_cancel)
        confirmButton = contentView.findViewById(R.id.btn_sure)
        cancelButton?.setText(R.string.quit)
        confirmButton?.setText(R.string.btn_continue)
        // The !! makes a layout without tv_title or tv_message fail at once with a
        // NullPointerException.
        contentView.findViewById<View>(R.id.tv_title)!!.visibility = View.GONE
        contentView.findViewById<TextView>(R.id.tv_message)!!.setText(R.string.theme_quit_edit_note)
        return contentView

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The two listeners differ only in their index: 0 goes to the quit button and 1 to the
        // continue button.
        cancelButton?.setOnClickListener(QuitEditThemeClickListener(this, 0))
        confirmButton?.setOnClickListener(QuitEditThemeClickListener(this, 1))
        dialog?.window?.apply {
            // Width is the screen width less 40dp, capped at 320dp. A 1440px screen at density 3
            // gives 1440 - 120 = 1320, which is capped to 960. A 600px screen at density 2 gives
            // 600 - 80 = 520, which stays under the 640 cap.
            var windowWidth = AppUtils2.getScreenWidth(activity)
            windowWidth -= AppUtils2.dpToPx(activity, 40f)
            val maxWidth = AppUtils2.dpToPx(activity, 320f)
            windowWidth = if (windowWidth > maxWidth) maxWidth else windowWidth
            setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
