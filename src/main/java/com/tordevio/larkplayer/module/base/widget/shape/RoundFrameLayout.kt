/*
 * Frame layout that hands its background shape to a ShapeDrawableHelper and exposes it as
 * delegate. onApplyTheme prefers the fixed theme from attributes or setFixedTheme, and each layout
 * pass either sets a half-height corner radius or refreshes the background.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.ShapeDrawableHelper
import app.core.ThemeAware
import kotlin.math.max

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware {
    val delegate = ShapeDrawableHelper(context, this, attrs)

    private var fixedTheme: Resources.Theme? = null

    override fun getView(): View = this

    init {
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        delegate.applyTheme(fixedTheme ?: theme)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.apply {
            if (radiusHalfHeight) {
                setCornerRadius(this@RoundFrameLayout.height / 2)
            } else {
                updateBackground()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The square is based on the size from the last layout, so the first measure runs
        // normally; a layout that was 80 by 120 then measures at exactly 120 by 120.
        if (!delegate.widthHeightEqual || width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // force a square size using the larger side
            val size = MeasureSpec.makeMeasureSpec(max(width, height), MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        }
    }

}
