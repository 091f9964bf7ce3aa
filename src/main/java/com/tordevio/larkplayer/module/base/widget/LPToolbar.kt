/*
 * Toolbar that themes its background, title and navigation icon from attribute ids read in init.
 * onApplyTheme resolves them against fixedTheme when set, else the passed theme. It sets the
 * background and tints every ImageView and TextView child with the navigation colour. It can swap
 * in ic_back_mask, and then lets the ViewThemeHelper restyle the first ImageView child.
 */
package com.tordevio.larkplayer.module.base.widget

import app.core.ThemeHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R.attr
import app.core.AppHelper2
import androidx.core.view.children
import app.core.ThemeAware
import app.core.ViewThemeHelper
import com.google.android.material.appbar.MaterialToolbar
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyle), ThemeAware {

    /**
     * Created only if an ImageView child already exists during construction. Otherwise it stays
     * null and onApplyTheme skips it.
     */
    private var themeHelper: ViewThemeHelper? = null
    private var themeAttr = 0
    private var navigationColorAttr = 0
    private var showRefreshIcon = false
    private var fixedTheme: Resources.Theme? = null

    init {
        if (attrs != null) {
            themeAttr = AppHelper2.getBackgroundAttr(attrs)
            navigationColorAttr = AppHelper2.findAttrResourceId(attrs, "lp_navigationColor", true)
            // Only the first ImageView child, in child order, is tracked.
            val navigationView = children.firstOrNull { it is ImageView }
            if (navigationView != null) {
                themeHelper = ViewThemeHelper(context, navigationView)
                themeHelper?.readAttributes(attrs)
            }

            if (navigationColorAttr != 0) {
                // Uses context.theme because fixedTheme is assigned only after this block.
                setTitleTextColor(
                    AppHelper2.resolveThemeColor(
                        context.theme, navigationColorAttr
                    )
                )
            }

            val array = context.obtainStyledAttributes(attrs, R.styleable.LPToolbar)
            showRefreshIcon = array.getBoolean(R.styleable.LPToolbar_lp_refreshIcon, false)
            array.recycle()
        }
        fixedTheme = attrs?.let { ThemeHelper.resolveThemeForMode(context, it) }
    }

    override fun onApplyTheme(theme: Resources.Theme) {
        val realTheme = fixedTheme ?: theme
        AppHelper2.applyThemeBackground(this, realTheme, themeAttr)
        if (navigationColorAttr != 0) {
            val navColor = AppHelper2.resolveThemeColor(realTheme, navigationColorAttr)
            (0 until childCount).forEach { index ->
                val child = getChildAt(index)
                if (child is ImageView) {
                    child.setColorFilter(navColor)
                }
                if (child is TextView) {
                    child.setTextColor(navColor)
                }
            }
        }
        // Looked up again on each call, so a navigation view added after construction is found
        // here even when themeHelper is null.
        val navigationView = children.firstOrNull { it is ImageView }
        if (navigationView != null) {
            if (showRefreshIcon) {
                realTheme.getDrawable(R.drawable.ic_back_mask)?.also {
                    if (navigationView is ImageView) {
                        navigationView.setImageDrawable(it)
                    }
                }
            }
            themeHelper?.applyTheme(realTheme)
        }
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only stored; it is applied on the next onApplyTheme.
     */
    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }
}
