/*
 * Swipe-to-refresh container whose spinner colors come from theme attributes: bg_main for the
 * arrow and content_main for the circle behind it. The constructor resolves both from the context
 * theme. onApplyTheme resolves them again from the fixed theme when one exists, and otherwise from
 * the theme it is given. A fixed theme comes from the XML attributes through resolveThemeForMode
 * or from setFixedTheme, and it wins over every theme passed in later.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ThemeAware
import app.core.resolveThemeColor
import app.core.resolveThemeForMode
import com.bratevia.base.R.attr

open class LPSwipeRefreshLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), ThemeAware {

    private var progressBackgroundColor = 0
    private var colorSchemeColor = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        progressBackgroundColor = context.theme.resolveThemeColor(attr.content_main)
        colorSchemeColor = context.theme.resolveThemeColor(attr.bg_main)
        // The same color is passed twice, so the spinner never cycles between different colors.
        setColorSchemeColors(colorSchemeColor, colorSchemeColor)
        setProgressBackgroundColorSchemeColor(progressBackgroundColor)
        // This is read after the initial colors are set, so construction always uses the context
        // theme, and only later onApplyTheme calls honor a fixed mode.
        fixedTheme = attrs?.let { resolveThemeForMode(context, it) }
    }

    final override fun onApplyTheme(theme: Resources.Theme) {
        val themeToUse = fixedTheme ?: theme
        colorSchemeColor = themeToUse.resolveThemeColor(attr.bg_main)
        progressBackgroundColor = themeToUse.resolveThemeColor(attr.content_main)
        setColorSchemeColors(colorSchemeColor, colorSchemeColor)
        setProgressBackgroundColorSchemeColor(progressBackgroundColor)
    }

    /**
     * An IllegalArgumentException from the base gesture handling is swallowed and the event is
     * reported as consumed rather than propagating.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean = try {
        super.onTouchEvent(event)
    } catch (e: IllegalArgumentException) {
        true
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
        this.fixedTheme = fixedTheme
    }
}
