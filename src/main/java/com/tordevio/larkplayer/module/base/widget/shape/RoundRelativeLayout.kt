/*
 * A RelativeLayout whose rounded background is drawn by a ShapeDrawableHelper built from the XML
 * attributes. After each layout pass it either sets the corner radius to half the current height
 * or asks the helper to rebuild the background. When the helper's width-height-equal flag is on,
 * measuring re-runs with both sides fixed to the larger previously measured side.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.core.ShapeDrawableHelper

class RoundRelativeLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    private val delegate = ShapeDrawableHelper(context!!, this, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 根据高度更新圆角，实现 radiusHalfHeight
        if (delegate.radiusHalfHeight) {
            delegate.cornerRadius = height / 2
        } else {
            delegate.updateBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val config = delegate.widthHeightEqual
        // On the first pass the measured sizes are still 0, so squaring only takes effect from a
        // later measure.
        if (!config || measuredWidth <= 0 || measuredHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthRatio = measuredWidth
        val heightRatio = measuredHeight

        // Set both width and height to the larger side
        val size = if (widthRatio < heightRatio) heightRatio else widthRatio

        // Re-measure with the new sizes.
        val makeMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        // Example: a previous measure of 80x120 gives EXACTLY 120 for both specs.
        super.onMeasure(makeMeasureSpec, makeMeasureSpec)
    }

    fun setRVBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }
}
