/*
 * Draws text whose paint can carry a horizontal gradient between two fixed night-theme colors,
 * running from the left edge to the right edge. setGradientEnable stores the flag and installs or
 * clears the shader. onSizeChanged replays the stored flag, so the gradient's span follows the
 * current width.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bratevia.base.R

class PremiumTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LPTextView(context, attrs, defStyleAttr) {

    private val startColor = ContextCompat.getColor(context, R.color.night_main_accent2)
    private val endColor = ContextCompat.getColor(context, R.color.night_brand_main)
    /**
     * Remembered so that a later size change can rebuild or keep clearing the shader without the
     * caller repeating the call.
     */
    private var gradientEnabled = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds 10 pixels to the width the parent class measured and keeps its height.
        setMeasuredDimension(measuredWidth + 10, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the gradient whenever the width changes.
        if (w != oldw) {
            setGradientEnable(gradientEnabled)
        }
    }

    fun setGradientEnable(isEnable: Boolean) {
        gradientEnabled = isEnable
        if (isEnable) {
            // The gradient spans x=0 to the current width with CLAMP. A call made before layout,
            // when width is 0, gets a proper span once onSizeChanged rebuilds it.
            paint.shader =
                LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
        }
        invalidate()
    }
}
