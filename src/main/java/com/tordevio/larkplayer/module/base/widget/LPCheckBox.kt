/*
 * Material checkbox that recolors its text from the XML text color attribute each time a theme is
 * applied. If XML set a button tint, it also rebuilds the tint list from theme attributes. The
 * constructor records which of these to do and resolves an optional fixed theme, which then
 * overrides the theme passed to onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.bratevia.base.R
import app.core.ThemeHelper
import app.core.ThemeAware

class LPCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCheckBox(context, attrs, defStyleAttr), ThemeAware {
    private var hasButtonTint: Boolean = false
    private var textColorAttr: Int = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, androidx.appcompat.R.styleable.CompoundButton)
            // The tint is replaced only when XML declared one, so checkboxes that use the default
            // tint keep it.
            hasButtonTint = array.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)
            array.recycle()
            textColorAttr = ThemeHelper.getTextColorAttr(attrs)
        }
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }
    }

    /**
     * States are matched in order, so indeterminate wins over checked. Indeterminate and checked
     * share positive_content; enabled unchecked uses content_soft.
     */
    private val buttonTintStates = arrayOf(
        intArrayOf(com.google.android.material.R.attr.state_indeterminate),
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked)
    )

    override fun getView(): View {
        return this
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val theme = if (fixedTheme != null) fixedTheme else theme

        if (hasButtonTint) {
            buttonTintList = ColorStateList(
                buttonTintStates,
                intArrayOf(
                    ThemeHelper.getAttrColor(theme!!, R.attr.positive_content),
                    ThemeHelper.getAttrColor(theme, R.attr.positive_content),
                    ThemeHelper.getAttrColor(theme, R.attr.content_soft)
                )
            )
        }
        setTextColor(ThemeHelper.getAttrColor(theme!!, textColorAttr))
    }

    /**
     * Stores the theme without reapplying colors; the next onApplyTheme picks it up.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        this.fixedTheme = theme
    }
}
