/*
 * Shows a bottom sheet with camera and album buttons that call back into whatever the caller
 * stored in cameraPicker and albumPicker. The callbacks must be assigned before a tap, and they
 * are cleared when the view is destroyed, so a recreated view needs them set again.
 */
package com.tordevio.larkplayer.module.imagecrop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class CoverPickFragment : BottomSheetDialogFragment() {

    var cameraPicker: (() -> Unit)? = null
    var albumPicker: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the dialog window's background so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.cover_pick_fragment, container, false).apply {
            findViewById<LinearLayout>(R.id.btn_camera)?.setOnClickListener {
                cameraPicker?.invoke()
            }
            findViewById<LinearLayout>(R.id.btn_album)?.setOnClickListener {
                albumPicker?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops both callbacks so that the sheet holds no reference to its caller once the view is
        // gone.
        cameraPicker = null
        albumPicker = null
    }

    /**
     * By onStart the view sits inside the sheet's container, and the background of that parent is
     * cleared here as well.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }


    companion object {

        const val DEFAULT_VALUE = 0
    }
}
