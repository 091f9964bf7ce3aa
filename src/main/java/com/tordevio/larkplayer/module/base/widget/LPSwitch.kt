/*
 * Material switch whose track tint follows the theme: positive_main when the switch is enabled and
 * checked, content_weak when it is enabled and unchecked. The track is recolored only when the XML
 * already sets trackTint. The constructor themes the switch right away only if the LPThemeDef
 * need_init flag is true. A fixed theme, from resolveThemeForMode or from setFixedTheme, takes
 * precedence over the theme passed to onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import com.google.android.material.materialswitch.MaterialSwitch
import app.core.ThemeAware
import app.core.resolveThemeColor
import app.core.resolveThemeForMode
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : MaterialSwitch(context, attrs, defStyle), ThemeAware {

    /**
     * The two rows pair by index with the two colors built in onApplyTheme: the checked row comes
     * first and the unchecked row second.
     */
    private val state = arrayOf(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked))
    /**
     * This stays false when the switch is created without attributes, so onApplyTheme then never
     * touches the track.
     */
    private var needTrackTint = false
    private var fixedTheme: Resources.Theme? = null

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.SwitchCompat)
            needTrackTint = array.hasValue(androidx.appcompat.R.styleable.SwitchCompat_trackTint)
            array.recycle()
            if (needApply(attrs)) {
                // This runs before fixedTheme is read below, so this first pass always uses the
                // context theme.
                onApplyTheme(context.theme)
            }
        }

        fixedTheme = if (attrs != null) resolveThemeForMode(context, attrs) else null
    }

    private fun needApply(attrs: AttributeSet?): Boolean {
        // A missing need_init reads as false, so by default the switch waits for an outside
        // onApplyTheme call.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.LPThemeDef, 0, 0)
        val needInit = array.getBoolean(R.styleable.LPThemeDef_need_init, false)
        array.recycle()
        return needInit
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val themeToUse = fixedTheme ?: theme
        if (needTrackTint) {
            val color = intArrayOf(themeToUse.resolveThemeColor(attr.positive_main), themeToUse.resolveThemeColor(attr.content_weak))
            trackTintList = ColorStateList(state, color)
        }
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
        this.fixedTheme = fixedTheme
    }
}
