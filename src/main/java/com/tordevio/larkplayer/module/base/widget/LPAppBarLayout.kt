/*
 * An AppBarLayout that paints its background from a theme attribute named in its XML attributes.
 * onApplyTheme uses a theme fixed from those attributes or through setFixedTheme when there is
 * one, and otherwise the theme passed in.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

import com.google.android.material.appbar.AppBarLayout

import app.core.ThemeAware
import app.core.ThemeHelper

class LPAppBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), ThemeAware {

    private var themeAttrRes: Int = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        themeAttrRes = attrs?.let { ThemeHelper.getBackgroundAttr(it) } ?: 0
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }
    }

    override fun onApplyTheme(theme: Resources.Theme?) {
        // A fixed theme always wins over the theme passed in.
        val effectiveTheme = fixedTheme ?: theme
        ThemeHelper.applyThemeBackground(this, effectiveTheme, themeAttrRes)
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
        this.fixedTheme = fixedTheme
    }
}
