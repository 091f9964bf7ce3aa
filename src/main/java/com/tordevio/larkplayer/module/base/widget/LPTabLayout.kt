/*
 * Tab layout that resolves its indicator, text, ripple and background colors from theme attributes
 * each time a theme is applied. The constructor only stores the attribute ids found for the
 * lp_tab* XML attributes and the background attribute. The colors themselves are resolved in
 * onApplyTheme, against the fixed theme if one is set or else the theme passed in. Nothing is
 * applied during construction.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.findAttrResourceId
import app.core.getBackgroundAttr
import app.core.resolveThemeColor
import app.core.resolveThemeForMode
import com.google.android.material.tabs.TabLayout

class LPTabLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), ThemeAware {

    /**
     * These four fields hold attribute ids for resolveThemeColor, not colors, and they stay 0 when
     * attrs is null.
     */
    private var indicatorColor = 0
    private var selectedTextColor = 0
    private var textColor = 0
    private var rippleColor = 0
    private var tintAttr = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        if (attrs != null) {
            indicatorColor = attrs.findAttrResourceId("lp_tabIndicatorColor", true)
            selectedTextColor = attrs.findAttrResourceId("lp_tabSelectedTextColor", true)
            textColor = attrs.findAttrResourceId("lp_tabTextColor", true)
            rippleColor = attrs.findAttrResourceId("lp_tabRippleColor", true)
            tintAttr = attrs.getBackgroundAttr()
        }

        fixedTheme = if (attrs != null) resolveThemeForMode(context, attrs) else null
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val themeToUse = fixedTheme ?: theme
        // A resolved 0 is treated as unset, so the indicator keeps its current color instead of
        // turning transparent.
        themeToUse.resolveThemeColor(indicatorColor).takeIf { it != 0 }?.apply {
            setSelectedTabIndicatorColor(this)
        }

        val select = themeToUse.resolveThemeColor(selectedTextColor)
        val unSelect = themeToUse.resolveThemeColor(textColor)
        // Text colors are set only as a pair, with the unselected color first, and if either side
        // resolves to 0 both stay as they are.
        if (select != 0 && unSelect != 0) {
            setTabTextColors(unSelect, select)
        }

        // The ripple uses the same rule: a 0 leaves the existing ripple unchanged, and otherwise
        // it becomes a single-color state list.
        themeToUse.resolveThemeColor(rippleColor).takeIf { it != 0 }?.let {
            tabRippleColor = ColorStateList.valueOf(it)
        }

        applyThemeBackground(themeToUse, tintAttr)
    }

    override fun getView(): View = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
