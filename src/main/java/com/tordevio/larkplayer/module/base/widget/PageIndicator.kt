/*
 * Shows a row of dot images, one for each item in a ViewPager2 adapter, with the current page's
 * dot selected. setupWithViewPager moves both registrations from the old pager and adapter to the
 * new ones. A page-change callback then moves the selection, and an adapter observer rebuilds
 * every dot on any data change. The dots are centered and spaced 12dp apart.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.UiUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PageIndicator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private var viewPager: ViewPager2? = null
    /**
     * Kept separately from the pager so the observer is unregistered from the same adapter it was
     * registered on, even if the pager's adapter changes later.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateSelectedDot(position)
        }
    }

    private val adapterObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {

            /**
             * Every kind of change rebuilds the whole row rather than patching single dots.
             */
            override fun onChanged() {
                rebuildDots()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                rebuildDots()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                rebuildDots()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                rebuildDots()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                rebuildDots()
            }
        }
    }

    init {
        gravity = Gravity.CENTER
    }

    internal fun rebuildDots() {
        // With no adapter the count is 0, and the row is simply cleared.
        val count = adapter?.itemCount ?: 0
        removeAllViews()
        for (i in 0 until count) {
            val image = AppCompatImageView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The gap goes only before the second and later dots, so three dots get two 12dp gaps.
            if (i > 0) {
                params.marginStart = UiUtils.dpToPx(12)
            }
            image.setImageResource(R.drawable.indicator_dot)
            addView(image, params)
        }
        // New dot views start unselected, so the current page is marked again after each rebuild.
        updateSelectedDot(viewPager?.currentItem ?: 0)
    }

    /**
     * Marks only the child at index as selected. For example, with 3 dots and index 1 only the
     * middle dot is selected. An index outside the range leaves every dot unselected.
     */
    fun updateSelectedDot(index: Int) {
        val count = childCount
        if (count <= 0) return
        for (i in 0 until count) {
            getChildAt(i).takeIf {
                it is AppCompatImageView
            }?.let {
                it.isSelected = i == index
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager2?) {
        // Detaching from the previous pager first stops it from driving this indicator after the
        // switch.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        adapter?.unregisterAdapterDataObserver(adapterObserver)
        // For a null pager, or one without an adapter, this clears the dots and returns before
        // anything is registered.
        adapter = viewPager?.adapter
        if (adapter == null) {
            rebuildDots()
            return
        }
        this.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        adapter?.registerAdapterDataObserver(adapterObserver)
        rebuildDots()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
