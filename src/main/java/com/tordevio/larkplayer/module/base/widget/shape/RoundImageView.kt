/*
 * Image view whose background shape comes from a ShapeDrawableHelper but has no theme hook; layout
 * sets a half-height corner radius or refreshes the background, and measuring can force a square.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.ShapeDrawableHelper

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val delegate = ShapeDrawableHelper(context, this, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.apply {
            if (radiusHalfHeight) {
                setCornerRadius(this@RoundImageView.height / 2)
            } else {
                updateBackground()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Relies on measuredWidth and measuredHeight from the previous measure pass, so the first
        // pass is measured normally; a prior result of 30 by 50 then becomes exactly 50 by 50.
        if (!delegate.widthHeightEqual || measuredHeight <= 0 || measuredHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val measuredWidth = measuredWidth
            val measuredHeight = measuredHeight
            // force a square size using the larger side
            val size = MeasureSpec.makeMeasureSpec(
                (if (measuredWidth < measuredHeight) measuredHeight else measuredWidth),
                MeasureSpec.EXACTLY
            )
            super.onMeasure(size, size)
        }
    }

}
