/*
 * Chip whose background, text, icon tint and ripple colors are resolved from theme attributes each
 * time a theme is applied. Colors come either from single attributes read from XML or from
 * two-entry attribute lists set at runtime. The lists map to the selected and unselected states
 * and take priority. A fixed theme, resolved from the XML mode or set later, overrides the theme
 * passed in.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import com.google.android.material.chip.Chip
import com.bratevia.base.R
import app.core.AppHelper2
import app.core.ThemeHelper
import app.core.ThemeAware

class LPChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr), ThemeAware {
    /**
     * Index 0 pairs with selected and index 1 with unselected, matching the order of the two-entry
     * attribute lists.
     */
    val state = arrayOf(
        intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)
    )
    /**
     * Attribute ids read from XML; 0 means none was given.
     */
    private var backgroundColorAttr = 0
    private var contentColorAttr = 0
    /**
     * Runtime lists of attribute ids as <selected, unselected>; null until set, and used only when
     * exactly two entries long.
     */
    private var backgroundColorAttrs: IntArray? = null
    private var contentColorAttrs: IntArray? = null

    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.let {
            backgroundColorAttr =
                ThemeHelper.findAttrResourceId(attrs, "lp_chipBackgroundColor", true)
            contentColorAttr = ThemeHelper.getTextColorAttr(attrs)
        }
        fixedTheme = attrs?.let {
            ThemeHelper.resolveThemeForMode(context, attrs)
        }
    }

    private fun applyBackgroundColors(theme: Resources.Theme) {
        // A two-entry list wins. A list of any other size falls back to the single XML attribute,
        // and with neither the background is cleared to null. For example, a three-entry list with
        // no XML attribute leaves chipBackgroundColor null.
        val backgroundColorList = when {
            backgroundColorAttrs != null -> backgroundColorAttrs?.let { backgroundColorAttrs ->
                if (backgroundColorAttrs.size == 2) {
                    ColorStateList(
                        state, intArrayOf(
                            ThemeHelper.getAttrColor(theme, backgroundColorAttrs[0]),
                            ThemeHelper.getAttrColor(theme, backgroundColorAttrs[1])
                        )
                    )
                } else {
                    null
                }
            }?.let {
                it
            } ?: if (backgroundColorAttr != 0) {
                ColorStateList.valueOf(ThemeHelper.getAttrColor(theme, backgroundColorAttr))
            } else {
                null
            }

            backgroundColorAttr != 0 -> ColorStateList.valueOf(
                ThemeHelper.getAttrColor(
                    theme, backgroundColorAttr
                )
            )

            else -> null
        }
        chipBackgroundColor = backgroundColorList
    }

    private fun applyContentColors(theme: Resources.Theme) {
        if (contentColorAttrs != null) {
            contentColorAttrs?.apply {
                // Unlike the background, a content list whose size is not 2 changes nothing and
                // does not fall back to contentColorAttr.
                if (size == 2) {
                    ColorStateList(
                        state, intArrayOf(
                            ThemeHelper.getAttrColor(theme, this[0]), ThemeHelper.getAttrColor(theme, this[1])
                        )
                    ).let {
                        // One state list drives both text and icon tint, so they switch together
                        // on selection.
                        setTextColor(it)
                        chipIconTint = it
                    }
                }
            }
        } else {
            AppHelper2.applyThemeTextColor(this, theme, contentColorAttr)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val theme = if (fixedTheme != null) fixedTheme!! else theme
        applyBackgroundColors(theme)
        applyContentColors(theme)
        rippleColor = ColorStateList.valueOf(ThemeHelper.getAttrColor(theme, R.attr.lp_ripple_color))
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        this.fixedTheme = theme
    }

    /**
     * The new list is applied at once, and a fixed theme still takes precedence over the given
     * theme.
     */
    fun setChipBackgroundAttrColorList(theme: Resources.Theme, attrColorList: IntArray) {
        backgroundColorAttrs = attrColorList
        applyBackgroundColors(fixedTheme ?: theme)
    }

    /**
     * Same precedence as the background setter: applied immediately, with the fixed theme
     * preferred.
     */
    fun setChipContentAttrColorList(theme: Resources.Theme, attrColorList: IntArray) {
        contentColorAttrs = attrColorList
        applyContentColors(fixedTheme ?: theme)
    }
}
