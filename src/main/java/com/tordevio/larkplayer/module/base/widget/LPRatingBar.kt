/*
 * Rating bar whose star layer follows the app theme. The layer is chosen from the current theme
 * id: one id maps to the light layer and every other id maps to the dark one. The layer is
 * installed in tiled form through setProgressDrawableTiled. Both the constructor, when given XML
 * attributes, and every later onApplyTheme call go through applyRatingDrawable.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import app.core.AppHelper3
import app.core.ThemeAware
import app.core.BannerResources
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPRatingBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatRatingBar(context, attrs, defStyle), ThemeAware {

    init {
        // When the bar is built from code with no attributes, no layer is set here, and the
        // default AppCompat stars show until onApplyTheme first runs.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.LPRatingBar, 0, 0)
            val dayStar = typedArray.getDrawable(R.styleable.LPRatingBar_day_star)
            val nightStar = typedArray.getDrawable(R.styleable.LPRatingBar_night_star)
            typedArray.recycle()
            applyRatingDrawable()
        }
    }

    fun applyRatingDrawable() {
        @Suppress("UNUSED_VARIABLE")
        val themes: SparseArray<*> = BannerResources.themes
        // theme id 2000 uses the light drawable
        when (AppHelper3.getThemeId(context)) {
            2000 -> {
                setProgressDrawableTiled(context.resources.getDrawable(R.drawable.layer_rating_bar_light))
            }
            else -> {
                setProgressDrawableTiled(context.resources.getDrawable(R.drawable.layer_rating_bar_dark))
            }
        }
    }

    /**
     * The theme argument is not used: the choice depends only on the theme id read from the
     * context.
     */
    override fun onApplyTheme(theme: Resources.Theme) {
        applyRatingDrawable()
    }

    override fun getView(): View {
        return this
    }

    fun setFixedTheme(theme: Resources.Theme?) {
        // Not implemented for rating bar
    }
}
