/*
 * A header bar that inflates its own layout, sends search and sort clicks to settable callbacks
 * and the settings click to a deep-link dispatch, and tints a title Lottie animation from a theme.
 * As ThemeAware it receives onApplyTheme. The animation color comes from a fixed theme when one
 * exists, either resolved from XML attributes at construction or set through setFixedTheme, and
 * otherwise from the theme passed in. The logo drawable always comes from the passed theme. Child
 * views are found in onFinishInflate, and theme calls before that skip them through null-safe
 * access.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.Analytics3
import app.core.BannerResources
import app.core.EventParams
import app.core.ViewUtils
import com.airbnb.lottie.LottieProperty
import app.core.ThemeAttrProvider
import app.core.ThemeAware
import app.core.resolveThemeForMode
import app.core.setSingleClickListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MainHeadView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ThemeAware {
    private var searchButton: AppCompatImageView? = null
    private var sortButton: LPImageView? = null
    private var logoView: LPImageView? = null
    private var titleAnimation: LottieAnimationView? = null
    var sortClick: (() -> Unit)? = null
    var searchClick: (() -> Unit)? = null
    private var pointView: View? = null
    private var fixedTheme: Resources.Theme? = null

    init {
        // Inflating with this as the root attaches the main_head children directly under this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.main_head, this)
        // A null attribute set leaves fixedTheme null, so the theme passed to onApplyTheme is used
        // for the animation.
        fixedTheme = attributeSet?.let { resolveThemeForMode(context, it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        // Each call also picks a new random animation segment, so reapplying a theme can change
        // which part of the title plays.
        applyAnimationTheme(fixedTheme ?: theme)
        logoView?.setImageDrawable(theme.getDrawable(R.drawable.logo_top_with_title))
    }

    override fun getView(): View {
        return this
    }

    /**
     * Takes effect only on the next onApplyTheme, and passing null goes back to the theme passed
     * in.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        searchButton = findViewById(R.id.search_btn)
        sortButton = findViewById(R.id.btn_sort)
        // The callback is read at click time, so it can be assigned after inflation; while it is
        // null the click does nothing.
        sortButton?.setSingleClickListener {
            sortClick?.invoke()
        }
        logoView = findViewById(R.id.img_logo)
        titleAnimation = findViewById(R.id.anim_title)

        pointView = findViewById(R.id.point)
        val bannerResources = BannerResources.getInstance(context)
        titleAnimation?.setOnClickListener {
        }
        searchButton?.setSingleClickListener {
            searchClick?.invoke()
        }
        findViewById<ImageView>(R.id.btn_setting)?.setSingleClickListener {
            // Settings has no callback field and always dispatches a settings deep link through
            // Analytics3.
            Analytics3.dispatchInterceptors(context, EventParams(ViewUtils.buildDeepLink("larkplayer://setting/main")))
        }
    }

    // Plays a randomly chosen segment of the title animation, tinted by the theme.
    private fun applyAnimationTheme(theme: Resources.Theme) {
        // Segment number mapped to a progress range. For example, a roll of 2 limits playback to
        // progress 0.24 through 0.5.
        val array = arrayOf(
            1 to (0F to 0.24F),
            2 to (0.24F to 0.5F),
            3 to (0.5F to 1F)
        )
        val themeList = mapOf(*array)
        val random: Int = (1..3).random()
        // The rolled key is always 1 to 3 and all three keys exist, so the fallback range is not
        // reached.
        val (start, end) = themeList[random] ?: (0F to 0.24F)
        titleAnimation?.setMinAndMaxProgress(start, end)
        // Matches the layer named text and everything beneath it, so the color callback tints all
        // of that layer's content.
        val keyPath = KeyPath("text", "**")
        titleAnimation?.addValueCallback(keyPath, LottieProperty.COLOR, ThemeAttrProvider(theme))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
