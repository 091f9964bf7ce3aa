/*
 * Tints a FloatingActionButton from theme color attributes. One attribute colors the icon through
 * an SRC_IN color filter, and the other sets the background tint list. The attribute ids come from
 * XML at construction or from the two setters, and an id of 0 leaves that part untouched.
 * onApplyTheme resolves both ids against fixedTheme when it is set, else against the theme passed
 * in. The setters store the id and resolve it at once with the same precedence.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.core.ThemeAware
import app.core.findAttrResourceId
import app.core.resolveThemeColor
import app.core.resolveThemeForMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr), ThemeAware {
    val attrs = attrs
    private var vectorFillColor = 0
    private var backgroundTintColor = 0
    private var fixedTheme: Resources.Theme? = null

    init {
        attrs?.also {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.LPFloatingActionButton, 0, 0)
            vectorFillColor = it.findAttrResourceId("fab_vector_fill_color", true)
            backgroundTintColor = it.findAttrResourceId("fab_background_tint_color", true)
            ta.recycle()
            // 需要通过主题色来初始化
            context.theme.obtainStyledAttributes(it, R.styleable.LPThemeDef, 0, 0).also { ta1 ->
                val needInit = ta1.getBoolean(R.styleable.LPThemeDef_need_init, false)
                ta1.recycle()
                if (needInit) {
                    // Only need_init triggers this first pass, not a dynamic theme; it runs before
                    // fixedTheme is assigned, so context.theme is used.
                    onApplyTheme(context.theme)
                }
            }
        }
        fixedTheme = attrs?.let { context.resolveThemeForMode(it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val activeTheme = fixedTheme ?: theme
        if (vectorFillColor != 0) {
            val color = activeTheme.resolveThemeColor(vectorFillColor)
            clearColorFilter()
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        if (backgroundTintColor != 0) {
            val color = activeTheme.resolveThemeColor(backgroundTintColor)
            backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    fun setBackgroundTintColor(theme: Resources.Theme, colorId: Int) {
        val activeTheme = fixedTheme ?: theme
        backgroundTintColor = colorId
        // Passing 0 stores 0 but leaves the current tint in place, and later onApplyTheme calls
        // then skip the background as well.
        if (backgroundTintColor != 0) {
            val color = activeTheme.resolveThemeColor(backgroundTintColor)
            backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    fun setVectorFillColor(theme: Resources.Theme, colorId: Int) {
        val activeTheme = fixedTheme ?: theme
        vectorFillColor = colorId
        if (vectorFillColor != 0) {
            val color = activeTheme.resolveThemeColor(vectorFillColor)
            clearColorFilter()
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getView(): View = this

    /**
     * Takes effect on the next onApplyTheme or setter call; nothing is repainted here.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
