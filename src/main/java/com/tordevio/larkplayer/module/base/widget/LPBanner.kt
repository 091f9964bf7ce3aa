/*
 * A ViewPager banner that loops through a data list, can advance itself on a timer and shows a row
 * of indicator dots. The adapter holds two more pages than the data, so pager positions are mapped
 * back to data indices for reporting and indicators. setupBanner installs adapter, listener and
 * dots and moves to the first real page. Auto-play runs an Rx interval delivered on the main
 * thread; touches, focus, attach and page changes stop or restart it, while the autoPlaying flag
 * remembers whether it should run.
 */
package com.tordevio.larkplayer.module.base.widget

import rx.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import app.core.BannerEventReporter
import app.core.BannerHolderRef
import app.core.BannerPageListener
import app.core.BannerPagerAdapter
import app.core.ConsumerAdapter
import app.core.DispatchLambda3
import app.core.MainThreadSchedulers
import app.core.SchedulerProvider
import rx.Subscription
import rx.schedulers.Schedulers
import app.core.UiUtils

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class LPBanner<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @JvmField
    var adapter: BannerPagerAdapter? = null
    @JvmField
    val viewPager: ViewPager = ViewPager(context)
    private val indicatorLayout: LinearLayout
    @JvmField
    var indicatorsEnabled = false
    private var pageListener: BannerEventReporter? = null

    // Maps the pager position to the index in the data list
    private val currentItem: Int
        get() {
            if (viewPager == null) {
                return -1
            }
            // With 3 items the adapter has 5 pages: position 0 maps to 2, position 4 to 0 and
            // position 2 to 1, and -1 means there is no data.
            val position = viewPager.currentItem
            val adapter = adapter
            if (adapter == null || adapter.count == 0) {
                return -1
            }
            return when (position) {
                0 -> count - 1
                count + 1 -> 0
                else -> position - 1
            }

        }
    /**
     * Number of data items, assuming the adapter reports two extra pages; an empty or missing
     * adapter gives 0.
     */
    val count: Int
        get() {
            val adapter = adapter
            return if (adapter == null || adapter.count == 0) 0 else adapter.count - 2
        }
    @JvmField
    var autoPlaying = false
    private var autoPlaySubscription: Subscription? = null
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setLoopTime below.
     */
    @set:JvmName("assignLoopTime")
    var loopTime = 0L

    init {
        viewPager.addOnPageChangeListener(BannerPageListener(this))
        addView(viewPager)

        indicatorLayout = LinearLayout(context)
        addView(
            indicatorLayout, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Constrains the dots to this layout's own id, centred horizontally along the
                // bottom with an 8 dp margin.
                startToStart = id
                endToEnd = id
                bottomToBottom = id
                bottomMargin = UiUtils.dpToPx(8)
            }
        )
    }

    private fun setCurrentItem(index: Int) {
        // The bound is the adapter's page count, and index 0 lands on pager position 1, the first
        // real page.
        if (index < 0 || index >= adapter?.count ?: 0) {
            return
        }
        viewPager?.currentItem = index + 1
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action and MotionEvent.ACTION_MASK) {
                // A press stops auto-play, and any release or cancel restarts it with the stored
                // loopTime, which does nothing unless loopTime is positive and there are at least
                // two pages.
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> startAutoPlay(loopTime)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (autoPlaying) {
            if (hasWindowFocus) {
                startAutoPlay(loopTime)
            } else {
                stopAutoPlay()
                // stopAutoPlay clears the flag, so it is set back here to resume when focus
                // returns.
                autoPlaying = true
            }

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlaying) {
            startAutoPlay(loopTime)
        }
    }

    override fun onDetachedFromWindow() {
        val wasAutoPlaying = autoPlaying
        stopAutoPlay()
        // Keeps the flag so that attaching again restarts auto-play.
        autoPlaying = wasAutoPlaying
        super.onDetachedFromWindow()
    }

    fun dispatchCurrentItem() {
        adapter?.let {
            val itemCount = it.count
            val items = it.contents
            // An adapter count of 1 reports the first item directly; otherwise the mapped index is
            // checked against the data size.
            if (itemCount == 1) {
                val item = items[0]
                pageListener?.reportBannerEvent(0, item)
            } else {
                val currentItem = currentItem
                if (currentItem >= 0 && currentItem < items.size) {
                    pageListener?.reportBannerEvent(currentItem, items[currentItem])
                }
            }
        }

    }

    fun setupBanner(
        bannerHolderRef: BannerHolderRef, list: ArrayList<T>, pageListener: BannerEventReporter
    ) {
        adapter = BannerPagerAdapter(context, bannerHolderRef, list)
        viewPager?.adapter = adapter
        this@LPBanner.pageListener = pageListener
        // Dots are built for the data size, not the adapter's page count, and none appear for one
        // item or fewer.
        setupIndicators(list.size)

        setCurrentItem(0)
        updateIndicators()
    }

    private fun setupIndicators(count: Int) {
        indicatorLayout?.removeAllViews()
        if (count <= 1) {
            return
        }
        for (i in 0 until count) {
            val dot = AppCompatImageView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (i > 0) {
                layoutParams.marginStart = UiUtils.dpToPx(6)
            }

            dot.setImageResource(R.drawable.indicator_dot)

            indicatorLayout?.addView(dot, layoutParams)
        }
    }

    fun startAutoPlay(loopTime: Long) {
        // The current item is reported even when the checks below stop auto-play from starting.
        dispatchCurrentItem()
        if (adapter == null || (adapter?.count ?: 0) < 2 || loopTime <= 0L) {
            return
        }

        stopAutoPlay()
        this.loopTime = loopTime
        autoPlaying = true

        // The first tick comes after one loopTime and then every loopTime; the subscriber runs on
        // the main thread, and an error stops auto-play.
        autoPlaySubscription = Observable.interval(
            loopTime,
            loopTime,
            TimeUnit.MILLISECONDS,
            SchedulerProvider.instance().scheduler
        ).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
            .subscribe(
                ConsumerAdapter(3, DispatchLambda3(14, this)),
                { stopAutoPlay() }
            )

    }

    fun stopAutoPlay() {
        autoPlaying = false
        if (autoPlaySubscription != null && !autoPlaySubscription?.isUnsubscribed()!!) {
            autoPlaySubscription?.unsubscribe()
        }
    }

    // A page change restarts a running auto-play, so the next step comes a full loopTime later.
    fun restartAutoScroll() {
        if (autoPlaying) {
            startAutoPlay(loopTime)
        }
    }

    fun updateIndicators() {
        val childCount = indicatorLayout?.childCount ?: 0
        // A mapped index of -1 leaves every dot unselected.
        val currentPosition = currentItem
        if (childCount <= 0) return
        for (index in 0 until childCount) {
            (indicatorLayout?.getChildAt(index) as? AppCompatImageView)?.isSelected =
                index == currentPosition
        }
    }

    fun setLoopTime(loopTime: Long) {
        this.loopTime = loopTime
    }

    companion object {
        const val initialPosition = 0
    }
}
