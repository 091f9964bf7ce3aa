/*
 * A direction-limited pager that reports every TextView as unable to scroll. Horizontal drags that
 * start over text are therefore left to the pager instead of being left to that view.
 */
package com.tordevio.larkplayer.module.base.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class CompatibleHSwipeViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DirectionViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is TextView) {
            false
        } else {
            // Other views go to the base check, which recurses into children through this
            // override.
            super.canScroll(v, checkV, dx, x, y)
        }

    }

}
