/*
 * A RecyclerView that does not take part in nested scrolling and consumes no touch stream of its
 * own, so the user cannot drag it. Items are still placed by its layout manager.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoEventRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    /**
     * Interception is not overridden, so child item views can still receive their own touches.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
