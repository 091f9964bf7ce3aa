/*
 * A RecyclerView that posts a delayed reportRunnable after layout or when scrolling stops, and
 * cancels it while scrolling. bindFragment sets the enable flag, the delay and threshold, and an
 * optional fragment. It also subscribes to that fragment's lifecycle until DESTROY, passing each
 * event to a handler built on this view. scheduleReport is the single gate: enabled, at least one
 * child, and either no fragment or a fragment whose userVisibleHint is true.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.core.ActionRunnable2
import app.core.AnalyticsEvent
import app.core.ClickActionHandler
import app.core.FragmentLifecycleEvent
import app.core.ReportBuilder
import com.trello.rxlifecycle.components.RxFragment

open class ReporterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var fragment: RxFragment? = null
    private var fragmentSubscription: rx.Subscription? = null

    @JvmField
    var reportProperties: ReportBuilder = AnalyticsEvent()
    private var enable: Boolean = false

    @JvmField
    var threshold: Float = 0.5F
    private var reportDelay: Long = 1000L

    @JvmField
    val reportRunnable = ActionRunnable2(16, this)

    /**
     * On each call the previous lifecycle subscription is unsubscribed before a new one is made,
     * so at most one is active. A null fragment leaves none. Disabling also cancels any pending
     * runnable.
     */
    fun bindFragment(enable: Boolean, fragment: RxFragment?, threshold: Float = 0.5f, reportDelay: Long = 1000L) {
        this.enable = enable
        if (!enable) {
            removeCallbacks(reportRunnable)
        }
        fragmentSubscription?.unsubscribe()
        // follow the fragment's lifecycle events until it is destroyed
        fragmentSubscription = fragment?.let {
            val onEvent = ClickActionHandler(4, this)
            it.lifecycle().compose(it.bindUntilEvent<FragmentLifecycleEvent>(FragmentLifecycleEvent.DESTROY))
                .subscribe { event -> onEvent.invoke(event) }
        }
        this.fragment = fragment
        this.threshold = threshold
        this.reportDelay = reportDelay
    }

    /**
     * Works as a debounce. Each qualifying call removes the pending runnable and reposts it, so
     * with the default 1000 ms the runnable runs only after layout and scrolling have been quiet
     * for one second.
     */
    fun scheduleReport() {
        if (enable && childCount > 0 && (fragment == null || fragment!!.userVisibleHint)) {
            removeCallbacks(reportRunnable)
            postDelayed(reportRunnable, reportDelay)
        }
    }

    fun getReportBuilder(): ReportBuilder {
        return reportProperties.copy()
    }

    /**
     * Returning 0 means no fading edge is drawn at the top, whatever the fading-edge settings say.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

    /**
     * Any non-idle state, such as dragging or settling, cancels the pending runnable. Returning to
     * idle restarts the delay.
     */
    final override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            scheduleReport()
        } else {
            removeCallbacks(reportRunnable)
        }
    }

    /**
     * Each layout pass restarts the delay, since scheduleReport removes and reposts the runnable.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scheduleReport()
    }
}
