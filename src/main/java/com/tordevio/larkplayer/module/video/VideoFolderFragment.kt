/*
 * Shows the device's video folders as a list, with a loading indicator, an empty-folder tip and a
 * storage-permission prompt, each swapped in as the state changes. In onViewCreated it subscribes
 * to the repository's video LiveData and applies only emissions whose sort key matches the
 * fragment's current sortBy. loadFolders runs a background job on an Rx io scheduler and hands its
 * result back on the main thread. The chosen sort order is saved to shared preferences, and the
 * list's bottom padding follows the playback mode state. Event-bus and playback-state listeners
 * are added while the view is built and removed in onDestroyView.
 */
package com.tordevio.larkplayer.module.video

import rx.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.eventbus.ReScanEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPSwipeRefreshLayout
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.v4.gui.base.BaseLazyFragment
import com.bratevia.base.R.attr
import app.core.ActionDispatcher
import app.core.Analytics
import app.core.AnalyticsEvent
import app.core.AppPrefs
import app.core.AppVersions
import app.core.ButtonClickListener
import app.core.Checks
import app.core.Detachable
import app.core.EventBusUtils
import app.core.FragmentLifecycleEvent
import app.core.MediaFolderAdapter
import app.core.MediaRepository
import app.core.PageChangeListener2
import app.core.PlaybackChangeListener
import app.core.PlaybackModeState
import app.core.PlayerListener3
import app.core.ReportBuilder
import app.core.SchedulerProvider
import app.core.SystemUtils
import app.core.TaskCallable
import app.core.ThemeUtils
import app.core.MainThreadSchedulers
import app.core.ViewExtensions
import app.core.VideoFolderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Registered with the event bus in onCreateView and with PlaybackModeState in onViewCreated; both
 * registrations are undone in onDestroyView, so a view that is recreated registers again.
 */
class VideoFolderFragment : BaseLazyFragment(), PlaybackChangeListener, Detachable,
    PlayerListener3, PageChangeListener2 {
    /**
     * The same literal is passed as the position source to the repository and the permission view,
     * and is used in the refresh log.
     */
    override fun getSourceName(): String = "video_folders"

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: MediaFolderAdapter? = null
    var noDataTipsStub: ViewStub? = null
    var noStoragePermissionStub: ViewStub? = null
    var noDataTipsView: View? = null
    var loadingView: ProgressBar? = null
    var loadingTextView: TextView? = null
    @JvmField
    var noStoragePermissionView: NoStoragePermissionView? = null
    @JvmField
    var swipeRefreshLayout: LPSwipeRefreshLayout? = null
    var noDataTipsShown: Boolean = false
    /**
     * A value of -1 turns off the scroll-restore step in the LiveData observer; any other value is
     * used as the adapter position to scroll to.
     */
    @JvmField
    var lastSortBy = -1
    /**
     * Read once when the fragment is constructed, with -9 as the value when nothing is stored yet;
     * the LiveData observer drops every emission whose sort key differs from this field.
     */
    @JvmField
    var sortBy = AppPrefs.getPrefs()
        .getInt("KEY_VIDEO_FOLDER_SORT_BY", -9)

    override fun getPageName(): String = "/video/video_folders/"

    /**
     * The field is set before loadFolders so that the result's sort key matches the observer's
     * filter; only after that is the choice stored for later instances.
     */
    override fun onPageChanged(sortBy: Int) {
        this.sortBy = sortBy
        loadFolders()
        AppPrefs.getPrefs()
            .edit()
            .putInt("KEY_VIDEO_FOLDER_SORT_BY", this.sortBy)
            .apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_folders, container, false)
        recyclerView = rootView.findViewById(R.id.list) as RecyclerView
        loadingView = rootView.findViewById(R.id.loading)
        loadingTextView = rootView.findViewById(R.id.tv_loading)
        // Both stubs stay uninflated until updateEmptyState first needs them.
        noDataTipsStub = rootView.findViewById(R.id.no_data_tips_view)
        noStoragePermissionStub = rootView.findViewById(R.id.no_storage_permission_stub)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeLayout)

        val themeColor = ThemeUtils.resolveColor(mActivity.theme, attr.brand_main)
        swipeRefreshLayout?.run {
            setColorSchemeColors(themeColor, themeColor)
            // A pull-to-refresh ends the spinner at once in onCleared and asks the repository's
            // shared component to rescan.
            setOnRefreshListener { onCleared() }
        }

        adapter = MediaFolderAdapter().apply {
            // Starting with an empty list means startVisibleTracking sees zero items and starts
            // the first load.
            items = ArrayList()
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter

        EventBusUtils.register(this)
        // This sets only the padding at creation time; onStateChanged changes it afterwards.
        if (PlaybackModeState.isOutOfRange()) {
            ViewExtensions.addBottomPadding(recyclerView)
        } else {
            ViewExtensions.removeBottomPadding(recyclerView)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SystemUtils.unregisterEventBus(this)
        PlaybackModeState.removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(scanEvent: ReScanEvent?) {
        // Both bus handlers only set the inherited dataLoaded flag and touch no views.
        dataLoaded = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(permissionEvent: StoragePermissionEvent) {
        dataLoaded = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlaybackModeState.addListener(this)

        // lifecycleScope of the view owner cancels this coroutine when the view is destroyed, and
        // the observer tied to the same owner is removed at that point.
        viewLifecycleOwner.lifecycleScope.launch {
            Checks.checkPlayListRepositoryInitializedDirectly()
            withContext(Dispatchers.Main) {
                MediaRepository.loadFoldersDirectly(context)
                // For example, with sortBy 2, an emission keyed 3 from another sort order is
                // ignored, so a stale load cannot replace the list being shown.
                MediaRepository.videoLiveData.observe(viewLifecycleOwner) { (sortBy, list) ->
                    if (sortBy != this@VideoFolderFragment.sortBy) return@observe
                    adapter?.setItems(list)
                    // Posting defers the scroll until the RecyclerView has laid out the new items,
                    // so the target position exists.
                    recyclerView?.post {
                        val manager = recyclerView?.layoutManager
                        if (manager is LinearLayoutManager) {
                            if (lastSortBy != -1) {
                                manager.scrollToPositionWithOffset(lastSortBy, 0)
                            }
                        }
                    }
                    // The empty-state check runs before the loading views are hidden, so the
                    // screen never shows nothing between the two.
                    if (list.isEmpty()) updateEmptyState() else hideNoDataTips()
                    updateLoadingState(false)
                }
            }
        }
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // With permission, the list is shown and the prompt is hidden; a reload happens only when
        // the adapter holds no items, so returning to the page does not reload an existing list.
        if (Checks.checkAndRunPermissionCallback()) {
            updateLoadingState(true)
            recyclerView?.visibility = View.VISIBLE
            swipeRefreshLayout?.visibility = View.VISIBLE
            noStoragePermissionView?.visibility = View.GONE
            if (adapter != null && adapter!!.items.size == 0) {
                loadFolders()
            }
        } else {
            // Without permission, a non-empty authorized-folder filter still allows loading;
            // otherwise the prompt replaces the list.
            if (AppPrefs.getFolderFilter("key_video_authorize_folder").isNotEmpty()) {
                loadFolders()
                recyclerView?.visibility = View.VISIBLE
                swipeRefreshLayout?.visibility = View.VISIBLE
                noStoragePermissionView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.INVISIBLE
                swipeRefreshLayout?.visibility = View.INVISIBLE
                noStoragePermissionView?.visibility = View.VISIBLE
                // The prompt's button text depends on the permission request state checked for the
                // video permission.
                if (Checks.checkPermissionRequestState(
                        mActivity,
                        AppVersions.getVideoPermission()
                    )
                ) {
                    noStoragePermissionView?.setGoSetText(mActivity.getString(R.string.allow_all))
                } else {
                    noStoragePermissionView?.setGoSetText(mActivity.getString(R.string.go_to_settings))
                }
                hideNoDataTips()
            }
        }
    }

    /**
     * Shows the loading views, then runs the callable on the io scheduler and delivers the result
     * on the main thread.
     */
    fun loadFolders() {
        updateLoadingState(true)
        val observable = Observable.fromCallable(TaskCallable(5, this))
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(MainThreadSchedulers.mainThread())
        // Stops delivering results once the fragment is detached
        val transformer = bindUntilEvent<Any>(FragmentLifecycleEvent.DETACH)
        // Applying the DETACH-bound transformer stops results or errors from reaching the fragment
        // after it detaches.
        val composed = transformer.call(observable)
        val onLoaded = VideoFolderAction(this, 1)
        val onError = ActionDispatcher(6, this)
        // A success goes to the loaded action and a failure goes to the error dispatcher; both are
        // built with this fragment.
        composed.subscribe({ onLoaded.invoke(it) }, { onError.onResult(it) })
    }

    override fun notifyChanged() {
    }

    /**
     * The spinner is stopped right away rather than when results arrive; a new list reaches the
     * screen through the LiveData observer.
     */
    override fun onCleared() {
        swipeRefreshLayout?.isRefreshing = false
        val repository = MediaRepository.lock
        repository.getSharedComponent().updateProgress(0)
        repository.getSharedComponent().notifyPositionSource("video_folders", true)
        Analytics.logRefresh("video_folders")
    }

    /**
     * Padding is removed only for counts 1 to 4. For example, count 3 removes it, while counts 0
     * and 5 both add it.
     */
    override fun onStateChanged(position: Int, count: Int) {
        if (count > 0 && count <= 4) {
            ViewExtensions.removeBottomPadding(recyclerView)
        } else {
            ViewExtensions.addBottomPadding(recyclerView)
        }
    }

    override fun getExtraParams(): ReportBuilder {
        val builder = AnalyticsEvent()
        builder.setProperty(2, "expo_location")
        return builder
    }

    fun hideNoDataTips() {
        // The visibility check means a call is harmless when the tip view was never inflated or is
        // already hidden.
        if (noDataTipsView != null && noDataTipsView!!.visibility == View.VISIBLE) {
            noDataTipsView!!.visibility = View.GONE
        }
    }

    /**
     * Without permission it shows the storage prompt, inflating and setting it up only the first
     * time; with permission it shows the empty-folder tip. The two branches hide each other's view
     * through hideNoDataTips or by showing only their own.
     */
    fun updateEmptyState() {
        if (!Checks.checkAndRunPermissionCallback()) {
            recyclerView?.visibility = View.INVISIBLE
            swipeRefreshLayout?.visibility = View.INVISIBLE
            // The null check means the stub is inflated at most once, because a ViewStub cannot be
            // inflated again after it has replaced itself in the layout.
            if (noStoragePermissionView == null) {
                val view = if (noStoragePermissionStub != null) {
                    noStoragePermissionStub!!.inflate()
                } else {
                    null
                }
                if (view != null) {
                    noStoragePermissionView =
                        view.findViewById(R.id.noStoragePermissionView) as NoStoragePermissionView?
                    noStoragePermissionView?.setPositionSource("video_folders")
                    noStoragePermissionView?.hideTitle()
                    noStoragePermissionView?.let {
                        // Below Android 11 both the subtitle and the authorize option are hidden;
                        // from Android 11 on they are shown.
                        val hideTips = !SystemUtils.isAtLeastAndroid11()
                        it.subtitleView?.visibility = if (hideTips) View.GONE else View.VISIBLE
                    }
                    noStoragePermissionView?.setAuthorizeVisibility(!SystemUtils.isAtLeastAndroid11())
                    if (Checks.checkPermissionRequestState(
                            mActivity,
                            AppVersions.getVideoPermission()
                        )
                    ) {
                        noStoragePermissionView?.setGoSetText(mActivity.getString(R.string.allow_all))
                    } else {
                        noStoragePermissionView?.setGoSetText(mActivity.getString(R.string.go_to_settings))
                    }
                    noStoragePermissionView?.invalidate()
                }
            }
            noStoragePermissionView?.visibility = View.VISIBLE
            hideNoDataTips()
            return
        } else {
            // This flag guards the second stub in the same way: later empty results only make the
            // inflated tip visible again.
            if (noDataTipsShown) {
                noDataTipsView?.visibility = View.VISIBLE
            } else {
                // The layout has to be set before inflate for it to take effect.
                noDataTipsStub?.layoutResource = R.layout.no_data_tips_view
                noDataTipsView = if (noDataTipsStub != null) {
                    noDataTipsStub!!.inflate()
                } else {
                    null
                }
                noDataTipsView?.let {
                    val imageView = it.findViewById<LPImageView>(R.id.iv_tips_image)
                    if (imageView != null) {
                        imageView.visibility = View.VISIBLE
                        imageView.setImageResource(R.drawable.pic_video_empty)
                        imageView.setVectorFillColor(
                            imageView.context.theme,
                            com.bratevia.base.R.attr.content_weak
                        )
                    }
                    val tvTipsContent = it.findViewById<TextView>(R.id.tv_tips_content)
                    if (tvTipsContent != null) {
                        tvTipsContent.setTextColor(
                            ThemeUtils.resolveColor(
                                tvTipsContent.context.theme,
                                com.bratevia.base.R.attr.content_soft
                            )
                        )
                        tvTipsContent.setText(R.string.folders_not_found)
                    }
                    val btnTipsOperation = it.findViewById<LPButton>(R.id.btn_operation)
                    if (btnTipsOperation != null) {
                        btnTipsOperation.visibility = View.VISIBLE
                        btnTipsOperation.setText(R.string.manage_your_scan_lists)
                        btnTipsOperation.setOnClickListener(ButtonClickListener(btnTipsOperation, 0))
                    }
                }
                noDataTipsShown = true
            }
            return
        }
    }

    /**
     * Example: with isLoading true and 0 list children, both loading views are shown; with
     * isLoading true and 5 children, or with isLoading false, both are hidden. A null RecyclerView
     * counts as empty.
     */
    fun updateLoadingState(isLoading: Boolean) {
        var shouldUpdate = false

        // The loading views are only shown while the list is still empty
        if (isLoading) {
            shouldUpdate = recyclerView == null || recyclerView!!.childCount == 0
        }

        loadingView?.visibility = if (isLoading && shouldUpdate) View.VISIBLE else View.GONE
        loadingTextView?.visibility = if (isLoading && shouldUpdate) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
