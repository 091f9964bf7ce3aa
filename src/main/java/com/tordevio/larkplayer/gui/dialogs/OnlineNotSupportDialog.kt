/*
 * A fixed-content dialog with a positive and a negative button. onCreateView removes the title
 * bar, makes the window background transparent, inflates the layout and keeps both buttons.
 * onActivityCreated, which runs after the view exists, attaches a DialogDismissClickListener to
 * each button (codes 0 and 1) and sizes the window. That order matters because the button fields
 * are null before inflation.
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
import app.core.AppUtils2
import app.core.DialogDismissClickListener
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class OnlineNotSupportDialog : BaseDialogFragment() {

    private var positiveButton: AppCompatTextView? = null
    private var negativeButton: AppCompatTextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        positiveButton?.setOnClickListener(DialogDismissClickListener(this, 0))
        negativeButton?.setOnClickListener(DialogDismissClickListener(this, 1))
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            // The width is the screen width less 40dp, capped at 320dp, with the height wrapping
            // the content. At density 2 on a 1080px screen: 1080 − 80 = 1000, capped to 640. On a
            // 600px screen: 600 − 80 = 520, which is kept.
            val screenWidth = AppUtils2.getScreenWidth(activity) - AppUtils2.dpToPx(activity, 40F)
            val maxWidth = AppUtils2.dpToPx(activity, 320F)
            it.setLayout(if (screenWidth > maxWidth) maxWidth else screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_online_not_support, container, false)
        positiveButton = view.findViewById(R.id.positive_btn)
        negativeButton = view.findViewById(R.id.negative_btn)
        return view
    }
}
