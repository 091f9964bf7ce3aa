/*
 * Paints a FrameLayout's background from the background theme attribute found in attrs whenever
 * onApplyTheme runs, preferring fixedTheme over the theme passed in. There is no enable_theme
 * switch here, so every call repaints.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.getBackgroundAttr
import app.core.isDynamicTheme
import app.core.resolveThemeForMode

class LPFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware {

    private var themeAttrId = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.also {
            themeAttrId = it.getBackgroundAttr()
            // With a dynamic context theme, the background is applied during construction, before
            // fixedTheme is assigned, so context.theme is used.
            if (context.theme.isDynamicTheme()) {
                onApplyTheme(context.theme)
            }
        }
        fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val activeTheme = fixedTheme ?: theme
        applyThemeBackground(activeTheme, themeAttrId)
    }

    override fun getView(): View = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
