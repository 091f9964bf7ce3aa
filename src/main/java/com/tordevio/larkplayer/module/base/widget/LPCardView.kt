/*
 * Card view that recolors its background from a theme color attribute named in XML each time a
 * theme is applied. It prefers a fixed theme resolved from its XML mode over the theme passed in.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.core.ThemeHelper
import app.core.ThemeAware

class LPCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ThemeAware {

    /**
     * Holds an attribute id, not a color; 0 means no attribute was given and the background is
     * left unchanged.
     */
    private var cardBackgroundColor = 0

    private var fixedTheme: Resources.Theme? = null

    init {
        cardBackgroundColor = attrs?.let {
            ThemeHelper.findAttrResourceId(it, "lp_cardBackgroundColor", true)
        } ?: 0

        fixedTheme = attrs?.let {
            ThemeHelper.resolveThemeForMode(context, attrs)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val theme = fixedTheme ?: theme
        if (cardBackgroundColor != 0) {
            this.setCardBackgroundColor(ThemeHelper.getAttrColor(theme, cardBackgroundColor))
        }
    }

    /**
     * Only stores the theme; it takes effect on the next onApplyTheme.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
