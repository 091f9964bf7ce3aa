/*
 * A FrameLayout subclass that lays out and draws exactly like a FrameLayout and adds only a
 * dismiss-listener setter taking a PopupHost.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.PopupHost

class PlayerGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The listener is accepted but not used.
    fun setOnDismissListener(listener: PopupHost) {
    }
}
