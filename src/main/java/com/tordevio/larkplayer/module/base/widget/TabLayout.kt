/*
 * Builds a row of equal-width tabs from a ViewPager whose adapter is a TabAdapter, each tab an
 * icon above a label, and keeps their icons, titles and activated state in step with a position.
 * setupWithViewPager clears old tabs, moves the page-change listener to the new pager, creates one
 * RelativeLayout per adapter item and ends with updateTabs for the pager's current item. The order
 * of tabViews matches adapter item indices, which updateTabs relies on. Theme changes re-apply the
 * background and ripples, and detaching drops both the tabs and the pager link.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.BannerClickAction
import app.core.BannerPageListener
import app.core.ScreenUtils
import app.core.InflatedViewCache
import app.core.OneArgFunction
import app.core.TabAdapter
import app.core.ThemeAware
import app.core.ThemeUtils
import app.core.UiUtils
import com.bratevia.base.R

class TabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {
    private var viewPager: ViewPager? = null

    private val tabViews = ArrayList<ViewGroup>()

    private val dotViews = LinkedHashMap<Int, LPView>()

    private val tabSelectListeners = ArrayList<OneArgFunction>()
    private val pageChangeListener = BannerPageListener(this)

    /**
     * When set, this replaces the theme passed to onApplyTheme; it is resolved from attrs at
     * construction, so it stays null without attrs.
     */
    private var fixedTheme: Resources.Theme? = null
    @ThemeMode
    private var themeAttr = 0

    init {
        gravity = Gravity.CENTER
        fixedTheme = attrs?.let { ThemeUtils.resolveThemeForMode(context, it) }
        attrs?.let { themeAttr = ThemeUtils.getBackgroundAttr(it) }
    }


    override fun getView() = this

    fun setFixedTheme(theme: Resources.Theme?) {
        fixedTheme = theme
    }

    /**
     * Each tab gets its own new RippleDrawable from the effective theme's ripple color, replacing
     * the one setupWithViewPager gave it.
     */
    override fun onApplyTheme(theme: Resources.Theme) {
        val currentTheme = fixedTheme ?: theme
        ThemeUtils.applyThemeBackground(this, currentTheme, themeAttr)
        for (tabView in tabViews) {
            val colorStateList = ColorStateList.valueOf(ThemeUtils.resolveThemeColor(currentTheme, R.attr.lp_ripple_color))
            tabView.background = RippleDrawable(colorStateList, null, null)
        }
    }

    /**
     * Assigned only in setupWithViewPager when the pager's adapter is a TabAdapter; reading it
     * before then throws.
     */
    lateinit var adapter: TabAdapter
    /**
     * Tabs and the pager link are dropped here, so after reattaching the layout stays empty until
     * setupWithViewPager runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        tabViews.clear()
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = null
    }
    /**
     * Indices with no entry in dotViews are ignored.
     */
    fun setDotIsVisible(index: Int, isVisible: Boolean) {
        dotViews[index]?.let { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    /**
     * Duplicates by equals are skipped, so each listener runs once per updateTabs call; there is
     * no way to remove one.
     */
    fun setOnTabSelectChangeListener(listener: OneArgFunction) {
        if (!tabSelectListeners.contains(listener)) {
            tabSelectListeners.add(listener)
        }
    }

    /**
     * Listeners are notified before the views change. The adapter must have at least as many items
     * as there are built tabs, since tab i reads items[i].
     */
    fun updateTabs(adapter: TabAdapter, position: Int) {
        for (listener in tabSelectListeners) {
            listener.invoke(position)
        }
        val keys = intArrayOf(R.attr.brand_main, R.attr.content_soft)
        for ((i, tabView) in tabViews.withIndex()) {
            // Child 0 is the icon and child 1 the label, the order in which setupWithViewPager
            // adds them.
            tabView.getChildAt(0).let {
                val img = it as LPImageView
                val iconResId = adapter.items[i].icon
                (InflatedViewCache.secondaryPool.flags as SparseBooleanArray).put(iconResId, true)
                val iconDrawable = InflatedViewCache.secondaryPool.take(iconResId) as Drawable?
                if (iconDrawable != null) {
                    img.setImageDrawable(iconDrawable)
                } else {
                    img.setImageResource(adapter.items[i].icon)
                }
                img.setVectorFillColorList(keys)
            }
            tabView.getChildAt(1).let {
                val tab = it as TextView
                tab.text = adapter.getPageTitle(i)
            }
            // Only the tab whose index equals position is activated; e.g. position 2 of 4 tabs
            // activates just the third, and an out-of-range position activates none.
            tabView.isActivated = position == i
        }
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        // Old tabs and the old listener go first; a null pager or adapter returns below with an
        // empty layout and no listener registered.
        removeAllViews()
        tabViews.clear()

        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager

        val adapter = viewPager?.adapter ?: return
        // A non-TabAdapter adapter builds no tabs, though the pager is still stored.
        if (adapter is TabAdapter) {
            this.adapter = adapter
            viewPager.addOnPageChangeListener(pageChangeListener)
            // Half of this 6dp margin, 3dp, becomes the icon's top margin.
            val margin = UiUtils.dpToPx(6)
            for (i in 0 until adapter.items.size) {
                val relativeLayout = RelativeLayout(context)
                relativeLayout.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val imageView = LPImageView(context)
                val imgSize = ScreenUtils.dpToPx(24f, context)
                val bgImageViewParams = RelativeLayout.LayoutParams(imgSize, imgSize)
                bgImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                bgImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                bgImageViewParams.topMargin = margin / 2
                imageView.layoutParams = bgImageViewParams
                imageView.setVectorFillColorList(intArrayOf(R.attr.brand_main, R.attr.content_soft))
                relativeLayout.addView(imageView)

                val textView = LPTextView(context)
                textView.useExtraLineSpacing = false
                val textViewParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The icon needs an id so the label can be placed BELOW it.
                imageView.id = View.generateViewId()
                textViewParams.addRule(RelativeLayout.BELOW, imageView.id)
                textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                textView.layoutParams = textViewParams

                textView.gravity = Gravity.CENTER
                textView.isSingleLine = true

                textView.setAttrColorList(context.theme, intArrayOf(R.attr.brand_main, R.attr.content_soft))
                textView.textSize = 11F
                relativeLayout.addView(textView)

                // Width 0 with weight 1 splits the row equally among the tabs.
                addView(relativeLayout, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F))
                relativeLayout.setOnClickListener(BannerClickAction(i, viewPager, this))
                val colorStateList = ColorStateList.valueOf(ThemeUtils.resolveThemeColor(relativeLayout.context.theme, R.attr.lp_ripple_color))
                relativeLayout.background = RippleDrawable(colorStateList, null, null)
                tabViews.add(relativeLayout)
            }
            // Syncs icons, titles and the activated tab with the pager's current item right after
            // building.
            updateTabs(this.adapter, viewPager.currentItem)
        }
    }
}
