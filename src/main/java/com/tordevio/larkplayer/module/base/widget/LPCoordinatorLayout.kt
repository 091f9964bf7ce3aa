/*
 * Paints a CoordinatorLayout's background from the background theme attribute found in attrs, each
 * time onApplyTheme is called. fixedTheme, resolved from attrs at construction or replaced through
 * setFixedTheme, takes precedence over the theme passed in. With enable_theme false, theme changes
 * leave the background alone. Construction never applies the theme itself.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.ThemeAware
import app.core.applyThemeBackground
import app.core.getBackgroundAttr
import app.core.resolveThemeForMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), ThemeAware {
    private var themeEnabled = true
    /**
     * Stays 0 when attrs is null.
     */
    private var themeAttrId = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.also {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.LPThemeDef, 0, 0)
            themeAttrId = it.getBackgroundAttr()
            themeEnabled = ta.getBoolean(R.styleable.LPThemeDef_enable_theme, true)
            ta.recycle()
        }
        fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val activeTheme = fixedTheme ?: theme
        if (themeEnabled) {
            applyThemeBackground(activeTheme, themeAttrId)
        }
    }

    override fun getView(): View = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
