/*
 * Progress bar that swaps between a day drawable and a night drawable each time a theme is
 * applied. The constructor reads both drawable resource ids from the LPProgressBar styleable and
 * then applies the theme once, so the bar is drawn with the right drawable from the start. Later
 * theme changes arrive through onApplyTheme from ThemeAware, which picks a drawable by theme id
 * and installs it as either the indeterminate drawable or the determinate drawable.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import app.core.AppHelper3
import app.core.ThemeAware
import app.core.BannerResources
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ProgressBar(context, attrs, defStyleAttr), ThemeAware {
    /**
     * Both hold drawable resource ids, and -1 only lasts until init reads the styled attributes;
     * onApplyTheme relies on init having replaced them.
     */
    private var nightProgressDrawable = -1
    private var dayProgressDrawable = -1

    init {
        val style = context.theme.obtainStyledAttributes(
                attrs, R.styleable.LPProgressBar, 0, 0)
        // With circleProgress false, both fallbacks are progress_mini_player, so day and night
        // look the same unless the XML sets one of them.
        val isCircleProgress = style.getBoolean(R.styleable.LPProgressBar_circleProgress, false)
        nightProgressDrawable = style.getResourceId(R.styleable.LPProgressBar_night_progressDrawable,
                if (isCircleProgress) R.drawable.progress_loading_normal_night else R.drawable.progress_mini_player)
        dayProgressDrawable = style.getResourceId(R.styleable.LPProgressBar_day_progressDrawable,
                if (isCircleProgress) R.drawable.progress_loading_normal_day else R.drawable.progress_mini_player)
        style.recycle()
        // This is called only after both ids are known, because calling it earlier would load
        // resource id -1.
        onApplyTheme(context.theme)
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        @Suppress("UNUSED_VARIABLE")
        val themes: SparseArray<*> = BannerResources.themes
        // theme id 2000 uses the day drawable
        val progressDrawable = when (AppHelper3.getThemeId(context)) {
            2000 -> context.resources.getDrawable(dayProgressDrawable)
            else -> context.resources.getDrawable(nightProgressDrawable)
        }
        // An indeterminate bar draws indeterminateDrawable, so replacing only progressDrawable
        // would show no change in that mode.
        if (isIndeterminate) {
            // A freshly loaded drawable starts with empty bounds, so the old spinner's bounds are
            // copied over to keep the new one at the current size.
            val oldBounds = if (indeterminateDrawable != null) {
                indeterminateDrawable.bounds
            } else null
            indeterminateDrawable = progressDrawable
            oldBounds?.let { indeterminateDrawable.bounds = it }
        } else {
            setProgressDrawable(progressDrawable)
        }
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        // Not implemented for progress bar
    }
}
