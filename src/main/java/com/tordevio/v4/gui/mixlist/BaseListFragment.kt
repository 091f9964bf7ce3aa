/*
 * Base for fragments that load data through an RxJava 1 Observable and show it in a RecyclerView,
 * with optional pull-to-refresh, progress bar and empty-state container. onCreateView inflates the
 * layout, finds the views, and installs the layout manager and adapter. onActivityCreated adds
 * analytics properties and the refresh listener. loadData always marks dataLoaded but subscribes
 * only once recyclerView exists. subscribeData delivers the subclass observable on the main thread
 * until DESTROY_VIEW. onDataLoaded then submits the list and shows a tips view when the list is
 * null or empty.
 */
package com.tordevio.v4.gui.mixlist

import rx.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AnalyticsEvent
import app.core.BaseListErrorCallback
import app.core.ClickHandler2
import app.core.ConsumerAdapter
import app.core.DataLoadConsumer
import app.core.FragmentLifecycleEvent
import app.core.MainThreadSchedulers
import app.core.MediaListAdapter
import app.core.Analytics2
import rx.Subscription
import com.tordevio.larkplayer.module.base.widget.LPProgressBar
import com.tordevio.larkplayer.module.base.widget.LPSwipeRefreshLayout
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar
import com.tordevio.larkvideo.fragment.main.MainShortsFragment
import com.tordevio.v4.gui.base.BaseLazyFragment
import com.tordevio.v4.gui.fragment.AbsComponentsFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class BaseListFragment<T> : BaseLazyFragment() {

    lateinit var recyclerView: ReporterRecyclerView
    var scrollBar: RecyclerViewScrollBar? = null
    @JvmField var refreshLayout: LPSwipeRefreshLayout? = null
    @JvmField
    var loadingBar: LPProgressBar? = null
    @JvmField
    var emptyContainer: ViewGroup? = null

    /**
     * A negative value selects a vertical LinearLayoutManager. A positive value gives a grid with
     * that many columns, e.g. 3 gives three columns. A grid needs at least one span, so zero is
     * not valid.
     */
    open fun getSpanCount(): Int = -1

    lateinit var adapter: MediaListAdapter

    open fun createAdapter(): MediaListAdapter = MediaListAdapter(requireContext())

    abstract fun createLoadObservable(queryKey: String): Observable<*>

    abstract fun getQueryKey(): String

    abstract fun toList(data: T): List<*>

    open fun isComponentsFragment(): Boolean {
        return this is AbsComponentsFragment
    }

    open fun isShortsFragment(): Boolean {
        return this is MainShortsFragment
    }

    open fun getLayoutRes(): Int = R.layout.fragment_base_list

    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(getLayoutRes(), container, false)
        // The layout from getLayoutRes must contain a view with id android.R.id.list, or this
        // assignment fails. The other views are nullable and may be absent.
        recyclerView = rootView!!.findViewById<ReporterRecyclerView>(android.R.id.list)
        scrollBar = rootView!!.findViewById(R.id.scroll_bar)
        refreshLayout = rootView!!.findViewById(R.id.refresh_layout)
        loadingBar = rootView!!.findViewById(R.id.loading)
        emptyContainer = rootView!!.findViewById(R.id.empty_container)
        recyclerView.layoutManager =
            if (getSpanCount() < 0) LinearLayoutManager(activity) else GridLayoutManager(
                context,
                getSpanCount()
            )
        // The adapter is created here rather than at construction because the default
        // createAdapter needs requireContext().
        adapter = createAdapter()
        recyclerView.adapter = adapter
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each list item report carries the page name, the current screen name and the source name
        // under these keys.
        recyclerView.reportProperties = AnalyticsEvent().apply {
            setProperty(pageName, "\$screen_name")
            setProperty(Analytics2.getInstance().currentScreenName, "source_screen_name")
            setProperty(sourceName, "position_source")
        }
        recyclerView.bindFragment(isComponentsFragment(), this, 0.5f)
        refreshLayout?.setOnRefreshListener { refresh() }
    }

    open fun isReportable(): Boolean {
        return true
    }

    open fun isCacheEnabled(): Boolean = false

    open fun subscribeData() {
        // Any earlier load is cancelled first so a refresh does not leave two streams writing into
        // the adapter.
        subscription?.unsubscribe()
        val observable =
            createLoadObservable(getQueryKey()).observeOn(
                MainThreadSchedulers.mainThread()
            ) as Observable<Any>
        // The stream is bound to the DESTROY_VIEW event so it ends with the view.
        val transformer = bindUntilEvent<Any>(FragmentLifecycleEvent.DESTROY_VIEW)
        val singleObservable = transformer.call(observable) as Observable<*>
        subscription = singleObservable.subscribe(
            ConsumerAdapter(14, DataLoadConsumer(0, 5, this)),
            BaseListErrorCallback(this)
        )
    }

    var subscription: Subscription? = null

    override fun onDestroyView() {
        // The subscription is cancelled before the view is torn down so a pending result does not
        // reach the adapter afterwards.
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    final override fun loadData() {
        // A call made before onCreateView only records dataLoaded and starts no subscription.
        dataLoaded = true
        if (::recyclerView.isInitialized) {
            subscribeData()
        }
    }

    /** Whether the adapter and the list view are set up, i.e. the view has been created. */
    fun isListReady(): Boolean = ::adapter.isInitialized && ::recyclerView.isInitialized

    abstract fun checkData(data: T): Boolean

    open fun onDataLoaded(offset: Int, tipsType: Int, data: List<*>?, refresh: Boolean) {
        // Every result, empty or not, stops the refresh spinner and hides the loading bar and the
        // empty container. For an empty list, showTips then reshows the container.
        refreshLayout?.isRefreshing = false
        // Pull-to-refresh stays enabled only when refresh is true or this is a shorts fragment.
        // For example, refresh false in any other fragment disables it.
        refreshLayout?.setEnabled(refresh or isShortsFragment())
        loadingBar?.setVisibility(View.GONE)
        emptyContainer?.setVisibility(View.GONE)
        adapter.submitList(data as List<Any?>?)
        if (isEmptyList(data)) {
            showTips(tipsType)
        }
    }

    open fun isEmptyList(data: List<*>?): Boolean {
        // Returns true for null and for a list of size 0.
        return data.isNullOrEmpty()
    }

    override fun refresh() {
        subscribeData()
    }

    open fun showTips(tipsType: Int) {
        // A detached fragment has no context to inflate with, so it shows nothing.
        if (context == null) {
            return
        }
        emptyContainer?.setVisibility(View.VISIBLE)
        // Old tips are removed first so repeated empty results do not stack views.
        emptyContainer?.removeAllViews()
        emptyContainer?.setOnClickListener(ClickHandler2(8, this))
        val tipsView: View =
            LayoutInflater.from(context).inflate(getTipsLayoutRes(tipsType), null)
        tipsView.setVisibility(View.VISIBLE)
        emptyContainer?.addView(tipsView)
    }

    open fun getTipsLayoutRes(state: Int): Int {
        // State 1 selects the no-network layout. State 0, state 2 and any other value fall back to
        // the no-data layout.
        return when (state) {
            0 -> R.layout.no_data_tips_view
            1 -> R.layout.no_network_tips_view
            2 -> R.layout.no_data_tips_view
            else -> R.layout.no_data_tips_view
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_VALUE2 = 0
    }
}
