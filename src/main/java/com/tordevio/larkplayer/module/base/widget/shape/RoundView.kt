/*
 * A plain view with a helper-drawn rounded background that follows theme changes and can tint its
 * background for each theme. onApplyTheme picks the fixed theme if one is set and otherwise the
 * theme it is given, and passes it to the helper. It then looks up the current theme id in the
 * tint map and, when it finds a non-zero colour, puts a colour filter on the background. Layout
 * and measure share the half-height radius and square-size logic of the sibling round views.
 */
package com.tordevio.larkplayer.module.base.widget.shape

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import app.core.AppHelper3
import app.core.ShapeDrawableHelper
import app.core.ThemeHelper
import app.core.ThemeAware

class RoundView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ThemeAware {

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    private val delegate = ShapeDrawableHelper(context!!, this, attrs)
    /**
     * Maps a AppHelper3.getThemeId value to a tint colour for that theme.
     */
    private val customTintMap = mutableMapOf<Int, Int>()
    private var fixedTheme: Resources.Theme? = null

    init {
        fixedTheme = if (attrs != null) ThemeHelper.resolveThemeForMode(context, attrs) else null
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        val useTheme = fixedTheme ?: theme
        delegate.applyTheme(useTheme)

        // Tint the background with the color mapped to the current theme, if any
        val tintColor = customTintMap[AppHelper3.getThemeId(context)] ?: 0
        // A missing map entry and an entry of 0 both leave the background's colour filter
        // untouched.
        if (tintColor != 0) {
            // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
            background?.colorFilter =
                PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }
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
        // The width and height are 0 before the first layout, so squaring starts only once the
        // view has been laid out.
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
        super.onMeasure(makeMeasureSpec, makeMeasureSpec)
    }

    fun setRVBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }

    fun setCustomTintColor(map: Map<Int, Int>) {
        // The whole map is replaced, and the new tints only show at the next onApplyTheme.
        customTintMap.clear()
        customTintMap.putAll(map)
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
        this.fixedTheme = fixedTheme
    }
}
