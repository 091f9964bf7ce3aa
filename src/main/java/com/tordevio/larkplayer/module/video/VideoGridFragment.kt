/*
 * Base fragment for a two-column media grid: it builds the adapter in onCreate, which is why
 * subclasses must answer getSortBy and getPositionSource early, then builds or reuses the grid
 * view in onCreateView. onViewCreated posts a loading timeout and launches the refresh job, and
 * incoming lists go through onDataUpdated. That method either launches the update job or clears
 * the adapter and shows the empty state, cancelling the timeout once data or an idle scan is seen.
 * A pull to refresh runs onCleared. Permission state is re-checked on each page show to switch
 * between the list and the no-permission placeholder. Listeners added on attach, show or view
 * creation are removed on hide, view destruction or destroy.
 */
package com.tordevio.larkplayer.module.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tordevio.larkplayer.eventbus.MediaRemoveTipsEvent
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent
import com.tordevio.larkplayer.gui.browser.MediaBrowserFragment
import com.tordevio.larkplayer.media.FoldedMediaWrapper
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPSwipeRefreshLayout
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar
import com.bratevia.base.R as BaseR
import app.core.ActionRunnable
import app.core.ActionTask
import app.core.Analytics
import app.core.AnalyticsEvent
import app.core.NoPermissionViewHolder
import app.core.AppVersions
import app.core.AsyncInflateRequest
import app.core.OneArgFunction
import app.core.Checks
import app.core.FoldedEventParams
import app.core.DelegateForwarder
import app.core.Detachable
import app.core.DialogClickHandler
import app.core.GridSpacingDecoration
import app.core.InflateHandlerCallback
import app.core.InflateThread
import app.core.InflatedViewCache
import app.core.LazyFactory2
import app.core.ListenerRegistry2
import app.core.MainThreadExecutor
import app.core.MediaRepository
import app.core.showFileNotFoundPrompt
import app.core.showSdcardUnmountedPopup
import app.core.ModeChangeListener
import app.core.NavigationUtils
import app.core.PageChangeListener2
import app.core.Pair2
import app.core.PlaybackChangeListener
import app.core.PlaybackManager2
import app.core.PlaybackModeState
import app.core.PlayerListener3
import app.core.PrefixedLayoutInflater2
import app.core.SystemUtils
import app.core.TaskRunnable5
import app.core.ThemeUtils
import app.core.UiHandler
import app.core.UiUtils
import app.core.VideoGridAdapter
import app.core.VideoGridCallback
import app.core.VideoGridFragmentHandler
import app.core.VideoGridListHandler
import app.core.VideoGridRefreshJob
import app.core.VideoGridRunnable
import app.core.VideoGridTask
import app.core.VideoGridUpdateJob
import app.core.VideoUtils
import app.core.ViewUtils
import app.core.ViewVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class VideoGridFragment : MediaBrowserFragment(), PageChangeListener2, Detachable,
    PlayerListener3, PlaybackChangeListener, ModeChangeListener {
    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun collapseFolder(fragment: VideoGridFragment, foldedMediaWrapper: FoldedMediaWrapper) {
            val delegate = foldedMediaWrapper.delegate
            val sourceName = delegate.getSourceName()
            val positionSource = if (sourceName != null && sourceName.length != 0) delegate.getSourceName() else "videos"
            val params = FoldedEventParams(foldedMediaWrapper, 0)
            val event = AnalyticsEvent()
            event.category = "Click"
            event.setAction("collapse_category")
            event.setProperty(positionSource, "position_source")
            params.invoke(event)
            event.report()
            SystemUtils.isDebugLoggerEnabled()
        }

        @JvmStatic
        fun clearMediaListener(fragment: VideoGridFragment) {
            fragment.mediaListener = null
        }
    }

    @Volatile
    var isLoaded: Boolean = true

    var isFirstLoad: Boolean = true
    var isReady: Boolean = false
    /**
     * -1 means no list has been seen yet; onCleared resets it so the next onDataUpdated is never
     * skipped as a repeat.
     */
    var lastItemCount: Int = -1
    @JvmField
    var lastScrollPosition: Int = -1
    /**
     * Invoked by onDataUpdated each time an empty list arrives.
     */
    var onEmptyCallback: Function0<*>? = VideoGridTask(this, 1)

    var loadingText: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Posted 1500 ms after a permitted show or view creation, and removed and set to null by
     * onDataUpdated once loading is over, so it can only run if no finished load happens within
     * that delay.
     */
    var loadingTimeoutTask: VideoGridRunnable? = VideoGridRunnable(this, 0)
    var noPermissionHolder: NoPermissionViewHolder? = null

    val eventSubscriber = ActionTask(0, this)
    var mediaListener: OneArgFunction? = VideoGridCallback(this, 0)
    @JvmField
    var recyclerView: IndexableRecyclerView? = null
    var scrollBar: RecyclerViewScrollBar? = null
    lateinit var mVideoAdapter: VideoGridAdapter
    /**
     * Per-position result lists filled by inflateAsync; a list is created on first use of a
     * position and reused by later calls for it.
     */
    val inflatedCache = SparseArray<MutableList<Any>>()

    var rootView: View? = null

    var swipeRefreshLayout: LPSwipeRefreshLayout? = null

    @JvmField
    val lazyEmptyView = LazyFactory2.create(
        VideoGridTask(
           this,
           0
        )
    )

    var savedInstanceState: Bundle? = null

    abstract fun setSortBy(sortBy: Int)
    final override fun onStateChanged(position: Int, state: Int) {
        // Shows the grid only for states outside 1..4: state 0 or 5 shows it, state 3 hides it.
        setEmptyViewVisible(state <= 0 || state > 4)
    }

    abstract fun getSortBy(): Int
    override fun getPositionSource(): String {
        val sourceTag = getSourceTagOrNull()
        // A null or empty tag falls back to "videos", the same default collapseFolder uses.
        return if(TextUtils.isEmpty(sourceTag)) "videos" else sourceTag!!
    }

    /**
     * On return from a preview, scrolls to the item whose path came back in KEY_MEDIA_URL and
     * postpones the shared element transition so it can target that item; nothing happens without
     * data, an activity or a list.
     */
    final override fun onResultReceived(requestCode: Int, data: Intent?) {
        data ?: return
        val activity = activity
        if (activity != null && recyclerView != null) {
            val clickPath = data.getStringExtra("KEY_MEDIA_URL")

            val previewPosition = mVideoAdapter.indexOfPath(clickPath)
            val rv = recyclerView
            if (rv != null) {
                rv.scrollToPosition(previewPosition)
                VideoUtils.postponeSharedElementTransition(
                    activity,
                    rv,
                    previewPosition
                )
            }
        }
    }

    final override fun onPageHidden() {
        super.onPageHidden()
        // Pairs with the addModeChangeListener call in onPageShown, so mode changes reach only a
        // shown page.
        PlaybackManager2.clearModeChangeListener()
    }

    final override fun onPageShown() {
        super.onPageShown()
        updateRefreshViewVisibility()
        PlaybackManager2.addModeChangeListener(this)
        // The loading timeout is scheduled only when media permission is present; without it the
        // placeholder from updateRefreshViewVisibility is shown instead of a spinner.
        if (Checks.checkAndRunPermissionCallback()) {
            val timeoutTask = loadingTimeoutTask
            if (timeoutTask != null) {
                rootView?.postDelayed(timeoutTask, 1500L)
            }
        }
    }

    final override fun onPageAttached() {
        super.onPageAttached()
        // Removed again in both onDestroyView and onDestroy.
        ListenerRegistry2.addListener(eventSubscriber)
        registerForContextMenu(recyclerView!!)
    }

    /**
     * The sign of direction picks the sort direction and its value the sort key: -2 gives
     * sortDirection -1 and sortBy -2, and fast scroll goes off because abs(-2) is not 1. Items are
     * sorted, passed to the list handler, then rebuilt before the adapter is notified.
     */
    final override fun onPageChanged(direction: Int) {
        setSortBy(direction)
        val adapter = mVideoAdapter
        val listHandler = VideoGridListHandler(this, 2)
        adapter.sortDirection = if (direction > 0) 1 else -1
        adapter.sortBy = direction
        val itemList = adapter.mediaItems
        adapter.sortItems(itemList)
        listHandler.invoke(itemList)
        adapter.rebuildItems()

        val fastScrollEnabled = 1 == Math.abs(direction)
        recyclerView?.setFastScrollEnabled(fastScrollEnabled)
        scrollBar?.setScrollEnabled(!fastScrollEnabled)
        mVideoAdapter.notifyDataSetChanged()
    }

    final override fun onPageDetached() {
    }

    final override fun onModeChanged(newMode: Boolean, forceUpdate: Boolean) {
        // The mode change is handed to the main thread with the activity captured now; a detached
        // fragment ignores it.
        val activity = activity
        if (activity != null) {
            MainThreadExecutor.post(
                TaskRunnable5(
                    2,
                    activity,
                    this,
                    newMode
                )
            )
        }
    }

    /**
     * Runs as the swipe-refresh handler. Resetting lastItemCount lets the refreshed list through
     * onDataUpdated even if its size is unchanged; the spinner stops at once and the shared
     * component's progress is set to 0 before the source is notified.
     */
    final override fun onCleared() {
        lastItemCount = -1
        swipeRefreshLayout?.isRefreshing = false
        val library = MediaRepository.lock
        library.getSharedComponent().updateProgress(0)
        val currentSource = getPositionSource()
        library.getSharedComponent().notifyPositionSource(currentSource, true)
        Analytics.reportRefresh(currentSource)

        // With no permission or only partial media permission the refresh cannot see all files, so
        // a snackbar with a "check" action is shown and its exposure reported.
        if (!Checks.checkAndRunPermissionCallback() || Checks.hasPartialMediaPermission()) {
            view?.let { rootView ->
                val message = getString(R.string.refresh_failed_permission_limited)
                UiUtils.bindSnackAction(
                    rootView,
                    message,
                    R.string.check,
                    ActionRunnable(
                        1,
                        this,
                    )
                )
                val positionSource = getPositionSource()
                val event = AnalyticsEvent()
                event.category = "Exposure"
                event.setAction("snackbar_expo")
                event.setProperty(positionSource, "position_source")
                event.report()
                getPositionSource()
                SystemUtils.isDebugLoggerEnabled()
            }
        }
    }

    fun setEmptyViewVisible(visible: Boolean) {
        // true shows the list and its scroll bar, false hides both; the list must already exist.
        if (visible) {
            val rv = recyclerView!!
            ViewVisibility.show(rv)
            ViewVisibility.showIfPresent(scrollBar)
        } else {
            val rv = recyclerView!!
            ViewVisibility.hide(rv)
            ViewVisibility.hideIfPresent(scrollBar)
        }
    }

    /**
     * update refresh view enable refresh and visible and invisible when refresh
     */
    fun updateRefreshViewVisibility() {
        if (view == null) {
            return
        }
        if (swipeRefreshLayout == null || noPermissionHolder == null) {
            return
        }
        val hasPermission = Checks.checkAndRunPermissionCallback()
        val helper = MediaRepository.lock
        if (hasPermission) {
            swipeRefreshLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.VISIBLE
            noPermissionHolder?.setVisible(false)
            if (Checks.hasPartialMediaPermission() && helper.getSharedComponent().getAllMedias().isEmpty()) {
                clearAdapter()
            }
        } else {
            if (!helper.getSharedComponent().getAllMedias().isEmpty()) {
                swipeRefreshLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                noPermissionHolder?.setVisible(false)
            } else {
                swipeRefreshLayout?.visibility = View.INVISIBLE
                recyclerView?.visibility = View.INVISIBLE
                noPermissionHolder?.setVisible(true)
                val holder = noPermissionHolder
                if (holder != null) {
                    val view = holder.store as NoStoragePermissionView?
                    if (view != null) {
                        // The placeholder button reads "allow all" or "go to settings" according
                        // to the permission request state for the video permission.
                        if (Checks.checkPermissionRequestState(mActivity, AppVersions.getVideoPermission())) {
                            view.setGoSetText(mActivity.getString(R.string.allow_all))
                        } else {
                            view.setGoSetText(mActivity.getString(R.string.go_to_settings))
                        }
                    }
                }
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is shown only when PlaybackModeState reports out of range.
        setEmptyViewVisible(PlaybackModeState.isOutOfRange())
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here, before onCreateView, so getSortBy and getPositionSource
        // must answer before the view exists.
        LazyFactory2.register(this)
        val sortBy = getSortBy()
        mVideoAdapter = VideoGridAdapter(
            this,
            getPositionSource(),
            sortBy
        )
        // The listener is set after construction, so the adapter exists with it before any view is
        // bound.
        mVideoAdapter.mListener = VideoGridCallback(this, 1)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // A cached root is detached from its old parent before reuse, because Android throws if a
        // view with a parent is added to another one.
        rootView?.let { cached ->
            (cached.parent as? ViewGroup)?.removeView(rootView)
            return cached
        }
        val root = InflatedViewCache.obtainView(
            getLayoutResId(),
            inflater,
            container
        )
        /** deal no storage permission
         *
         */
        val stub = root.findViewById<ViewStub>(R.id.no_storage_permission_stub)!!
        // The permission stub is not inflated here; the holder keeps it with its listener binder
        // so setVisible can inflate it later.
        val listenerBinder = VideoGridFragmentHandler(
            this,
            1
        )
        val holder = NoPermissionViewHolder()
        holder.viewStub = stub
        holder.listenerBinder = listenerBinder
        noPermissionHolder = holder

        recyclerView = root.findViewById<IndexableRecyclerView>(android.R.id.list)
        // The grid uses 2 columns here. getSortBy goes only to the adapter and to the
        // fast-scroll choice below.
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        recyclerView?.addItemDecoration(GridSpacingDecoration(8))
        recyclerView?.itemAnimator = null
        // Items are decorated with 8 as spacing, and the item animator is removed so
        // notifyDataSetChanged refreshes do not animate.
        recyclerView?.bindFragment(true, this, 0.5f, 1000L)

        swipeRefreshLayout = root.findViewById<LPSwipeRefreshLayout>(R.id.swipeLayout)
        scrollBar = root.findViewById(R.id.scroll_bar)
        progressBar = root.findViewById<ProgressBar>(R.id.loading)
        loadingText = root.findViewById<TextView>(R.id.tv_loading)
        val color = ThemeUtils.resolveThemeColor(mActivity.theme, BaseR.attr.brand_main)
        swipeRefreshLayout?.setColorSchemeColors(color, color)
        // Pull to refresh goes through onCleared.
        swipeRefreshLayout?.setOnRefreshListener { onCleared() }
        recyclerView?.adapter = mVideoAdapter

        // Fast scroll only for sort order 1 or -1; any other order uses the scroll bar.
        val fastScrollEnabled = 1 == Math.abs(
            Math.abs(getSortBy())
        )
        recyclerView?.setFastScrollEnabled(fastScrollEnabled)
        scrollBar?.setScrollEnabled(!fastScrollEnabled)
        updateRefreshViewVisibility()
        rootView = root
        return root
    }

    /**
     * Subclasses may swap the layout, but it must contain the ids looked up in onCreateView, and
     * the stub lookup asserts non-null.
     */
    open fun getLayoutResId() = R.layout.video_grid

    final override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry2.removeListener(eventSubscriber)
        // Empties the adapter so its data is not kept past the fragment's life.
        mVideoAdapter.apply {
            mediaItems.clear()
            rebuildItems()
            notifyDataSetChanged()
        }
    }

    final override fun onDestroyView() {
        ListenerRegistry2.removeListener(eventSubscriber)
        // Pairs with the addListener call in onViewCreated, since each new view registers again.
        PlaybackModeState.removeListener(this)
        super.onDestroyView()
    }

    fun clearAdapter() {
        // The adapter is created in onCreate, so a call from before then does nothing.
        if (::mVideoAdapter.isInitialized) {
            mVideoAdapter.let {
                it.mediaItems.clear()
                it.rebuildItems()
                it.notifyDataSetChanged()
            }
        }
    }

    fun showEmptyOnUiThread() {
        // Posted through the activity so background callers can use it; with no activity nothing
        // runs.
        activity?.runOnUiThread(VideoGridRunnable(this, 2))
    }


    /**
     * Collect all media items from the adapter.
     * @param targetPosition The position in the adapter
     * @param flattenFolders Whether to flatten folder contents into the list
     * @return The result pair containing the list of media wrappers and the target index.
     */
    fun collectMediaItems(
        targetPosition: Int,
        flattenFolders: Boolean
    ): Pair2 {
        // Items that are not MediaWrapper are skipped, yet targetIndex is still taken as the last
        // collected index when the loop reaches targetPosition. For items [header, A, folder(B,
        // C), D] with target 2 and flattening, the list is A, B, C and the index is 2 (C); without
        // flattening it is A, folder with index 1. A target on a leading non-media item gives -1,
        // and a target out of range leaves 0.
        val mediaWrappers: ArrayList<MediaWrapper> = ArrayList()
        val size = mVideoAdapter.items.size
        var targetIndex = 0

        for (i in 0 until size) {
            val original = mVideoAdapter.items.getOrNull(i)
            if (original is MediaWrapper) {
                if (flattenFolders && original is FoldedMediaWrapper) {
                    mediaWrappers.addAll(original.wrappers)
                } else {
                    mediaWrappers.add(original)
                }
            }
            if (i == targetPosition) {
                targetIndex = mediaWrappers.size - 1
            }
        }
        return Pair2(mediaWrappers, targetIndex)
    }

    fun inflateAsync(
        position: Int,
        count: Int,
    ) {
        // position serves both as the key of the shared result list and as the layout resource id
        // of every request below.
        val result = inflatedCache.get(position) ?: mutableListOf<Any>().also {
            inflatedCache.put(position, it)
        }
        val context: Context = recyclerView!!.context
        val handler = UiHandler().apply {
            handlerCallback = InflateHandlerCallback(0, this)
            inflater = PrefixedLayoutInflater2(context)
            this.handler = Handler(handlerCallback as Handler.Callback)
            inflateThread = InflateThread.INSTANCE
        }
        // Queues count requests that all deliver into the same result list; each reuses a request
        // from the inflate thread's pool when one is free.
        for (i in 0 until count) {
            val parentView = recyclerView
            val bridge = DelegateForwarder(
                9,
                result
            )
            val task = ((handler.inflateThread as InflateThread).requestPool.acquire() as AsyncInflateRequest?
                ?: AsyncInflateRequest()).apply {
                this.asyncInflater = handler
                this.resId = position
                this.parent = parentView
                this.callback = bridge
            }
            val thread = handler.inflateThread as InflateThread
            try {
                // put blocks until the queue accepts the request; an interrupt there is turned
                // into an unchecked failure.
                thread.queue.put(task)
            } catch (e: InterruptedException) {
                throw RuntimeException("Failed to enqueue async inflate request", e)
            }
        }
    }

    // Override following method to transform the list before displaying
    open fun transformList(items: List<MediaWrapper>): List<MediaWrapper>? = items

    fun onDataUpdated(items: List<MediaWrapper>) {
        // A repeat of the previous size is ignored only while isFirstLoad is set.
        if (lastItemCount == items.size && isFirstLoad) {
            return
        }
        lastItemCount = items.size
        items.toString()
        toString()
        SystemUtils.isDebugLoggerEnabled()
        rootView?.removeCallbacks(loadingTimeoutTask)
        // Loading UI stays up only while the list is empty and the scan is still running; nulling
        // the task stops later shows from scheduling it again.
        if (items.isNotEmpty() || !MediaRepository.lock.getSharedComponent().fileSource.isScanning) {
            progressBar?.visibility = View.GONE
            loadingText?.visibility = View.GONE
            loadingTimeoutTask = null
        }
        if (items.isNotEmpty())
        {
            swipeRefreshLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.VISIBLE
            noPermissionHolder?.setVisible(false)
            // Non-empty lists are handled by the update job on the fragment's lifecycle scope,
            // which ends with the fragment.
            lifecycleScope.launch(block = VideoGridUpdateJob(this, items, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // An empty list clears the adapter, marks loading done, shows the empty state on the
            // UI thread and invokes onEmptyCallback.
            mVideoAdapter.items.clear()
            mVideoAdapter.rebuildItems()
            mVideoAdapter.notifyDataSetChanged()
            isLoaded = true
            showEmptyOnUiThread()
            onEmptyCallback?.invoke()
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MediaRemoveTipsEvent) {
        val showTips = event.showTips
        val removedCount = event.removedCount
        val mediaCount = event.mediaCount
        if (showTips) {
            showSdcardUnmountedPopup(mActivity, mediaCount, removedCount)
        } else {
            showFileNotFoundPrompt(mActivity, mediaCount, removedCount)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayFileNotExistClickEvent) {
        if (!::mVideoAdapter.isInitialized) return
        val context = requireContext()
        NavigationUtils.showCommonDialogAsync(
            context,
            context.getString(R.string.safe_box_file_not_exist),
            null,
            context.getString(R.string.delete),
            context.getString(R.string.cancel),
            null,
            DialogClickHandler(
                2,
                event,
                this
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlaybackModeState.addListener(this)
        if (Checks.checkAndRunPermissionCallback()) {
            val timeoutTask = loadingTimeoutTask
            if (timeoutTask != null) {
                rootView?.postDelayed(timeoutTask, 1500L)
            }
        }

        // Tied to the view lifecycle, so the refresh job is cancelled when the view is destroyed
        // while the fragment stays alive.
        viewLifecycleOwner.lifecycleScope.launch(block = VideoGridRefreshJob(this))

        if (getPositionSource() == "videos") {
            // A zero delay still posts, so this runs after the current main-thread work; only the
            // "videos" source does it.
            MainThreadExecutor.postDelayed(VideoGridRunnable(this, 1), 0L)
        }
    }
}
