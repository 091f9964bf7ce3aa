/*
 * Plain view whose background comes either from a fixed drawable resource or from a theme
 * attribute, chosen on each onApplyTheme. The setters only store values; nothing changes until the
 * next theme pass.
 */
package com.tordevio.larkplayer.module.base.widget

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.core.AppHelper2
import app.core.ThemeAware

class LPView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attributeSet, defStyle), ThemeAware {
    /**
     * -1 means unset, so onApplyTheme falls back to backgroundAttr. setResId(-1) returns to that
     * path.
     */
    private var backgroundResId: Int = -1
    private var backgroundAttr = 0

    private var fixedTheme: Resources.Theme? =
        attributeSet?.let { ThemeHelper.resolveThemeForMode(context, it) }

    init {
        if (attributeSet != null) {
            backgroundAttr = AppHelper2.getBackgroundAttr(attributeSet)
        }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val realTheme = fixedTheme ?: theme
        if (backgroundResId != -1) {
            // Loaded from the view's context, so neither fixedTheme nor the passed theme plays any
            // part here.
            background = ContextCompat.getDrawable(context, backgroundResId)
        } else {
            AppHelper2.applyThemeBackground(this, realTheme, backgroundAttr)
        }
    }

    override fun getView(): View {
        return this
    }

    fun setAttrBackground(@AttrRes id: Int) {
        this.backgroundAttr = id
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    fun setResId(resId: Int) {
        this.backgroundResId = resId
    }
}
