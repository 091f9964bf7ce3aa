/*
 * Prepares a single-line text view for marquee scrolling that repeats without end and reports
 * itself as always focused, so losing real focus does not stop the marquee.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet

open class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LPTextView(context, attrs, defStyle) {

    init {
        setSingleLine()
        // A limit of -1 repeats the marquee indefinitely.
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
    }

    final override fun isFocused(): Boolean = true
}
