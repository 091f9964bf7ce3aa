/*
 * Keeps a scrolling parent from intercepting touches while this field's text can still scroll, and
 * hands the gesture back once the text reaches its top or bottom. onMeasure finds the scroll
 * range, onTouchEvent blocks interception, onScrollChanged flags an edge, and dispatchTouchEvent
 * then cancels the rest of that gesture until the next press.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class EditTextWithScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var atScrollEdge = false
    private var maxScrollY = 0
    private var canScroll = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false
        }

        if (atScrollEdge) {
            event.action = MotionEvent.ACTION_CANCEL
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val scrollViewHeight = height - compoundPaddingTop - compoundPaddingBottom

        val scrollY = scrollY
        // Text height minus visible content height: a 500 px layout in a 200 px view with 20 px
        // padding top and bottom gives 340, while text that fits gives zero or less, so canScroll
        // stays false at scrollY 0.
        maxScrollY = layout.height - scrollViewHeight
        canScroll = maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t == maxScrollY || t == 0) {
            parent.requestDisallowInterceptTouchEvent(false)
            atScrollEdge = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = super.onTouchEvent(event)
        if (canScroll) {
            if (!atScrollEdge) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return consumed
    }
}
