/*
 * Linear layout whose background shape is kept by a public ShapeDrawableHelper. Themes pass
 * through onApplyTheme, with a fixed theme from the attributes or setFixedTheme taking precedence.
 * setRVBackgroundColor hands a color to the helper, and each layout pass sets the corner radius to
 * half the height or refreshes the background.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.core.ShapeDrawableHelper
import app.core.ThemeAware
import kotlin.math.max

class RoundLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {
    /**
     * A null context fails here with a NullPointerException even though the constructor accepts
     * null.
     */
    val delegate = ShapeDrawableHelper(context!!, this, attrs)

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

    fun setRVBackgroundColor(@ColorInt color: Int) {
        delegate.setBackgroundColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.apply {
            if (radiusHalfHeight) {
                setCornerRadius(this@RoundLinearLayout.height / 2)
            } else {
                updateBackground()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Squares to the larger side of the last laid-out size, for example 100 by 40 to 100 by
        // 100, but only once a layout has given both sides a positive size.
        if (!delegate.widthHeightEqual || width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // force a square size using the larger side
            val size = MeasureSpec.makeMeasureSpec(max(width, height), MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        }
    }

}
