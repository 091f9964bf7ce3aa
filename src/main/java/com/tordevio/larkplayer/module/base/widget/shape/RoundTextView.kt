/*
 * A text view with a helper-drawn rounded background that also follows theme changes through
 * ThemeAware. A theme fixed from the XML attributes at construction, or later through
 * setFixedTheme, takes precedence over the theme passed to onApplyTheme. The chosen theme sets
 * both the text colour for the captured attribute and the helper's background. Layout and measure
 * apply the same half-height radius and square-size rules as the other round views, here keyed on
 * the current width and height.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.ShapeDrawableHelper
import app.core.AppHelper2
import app.core.ThemeHelper
import app.core.ThemeAware

class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ThemeAware {

    val delegate = ShapeDrawableHelper(context, this, attrs)
    private var fixedTheme: Resources.Theme? = null
    /**
     * Without XML attributes this stays 0.
     */
    private val styleAttr = if (attrs != null) ThemeHelper.getTextColorAttr(attrs) else 0

    init {
        // This stays null when there are no attributes, so onApplyTheme falls back to the theme it
        // is given.
        fixedTheme = if (attrs != null) ThemeHelper.resolveThemeForMode(context, attrs) else null
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        val useTheme = fixedTheme ?: theme
        AppHelper2.applyThemeTextColor(this, useTheme, styleAttr)
        delegate.applyTheme(useTheme)
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // 根据高度更新圆角，实现 radiusHalfHeight
        if (delegate.radiusHalfHeight) {
            delegate.cornerRadius = height / 2
        } else {
            delegate.updateBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val config = delegate.widthHeightEqual
        // The width and height used here are the laid-out size, which is 0 before the first
        // layout, so squaring starts only after a layout.
        if (!config || width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthRatio: Int = width
        val heightRatio: Int = height

        // Set both width and height to the larger side
        val size: Int = Math.max(widthRatio, heightRatio)

        // Re-measure with the new sizes.
        val makeMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        // Example: a view laid out at 200x90 is re-measured as EXACTLY 200 by 200.
        super.onMeasure(makeMeasureSpec, makeMeasureSpec)
    }

    fun setRVBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }

    fun setRVBackgroundPressColor(color: Int) {
        delegate.backgroundPressColor = color
        // The background is rebuilt immediately here, whereas a change to the half-height flag
        // only shows at the next onLayout.
        delegate.updateBackground()
    }

    fun setRadiusHalfHeight(radiusHalfHeight: Boolean) {
        // This flag is read in onLayout, so the radius changes only after the next layout pass.
        delegate.radiusHalfHeight = radiusHalfHeight
    }

    fun setRVBackgroundColor(backgroundColor: Int, backgroundPressColor: Int) {
        // Both colours are set before a single rebuild, so the background is updated once.
        delegate.backgroundColor = backgroundColor
        delegate.backgroundPressColor = backgroundPressColor
        delegate.updateBackground()
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
        this.fixedTheme = fixedTheme
    }
}
