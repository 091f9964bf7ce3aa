/*
 * Base list screen for playlists, with subclasses supplying the sort type, the default sort, the
 * built-in playlist types and how the sort choice is saved. onCreate reads the default sort and
 * the built-in types, and onViewCreated sets bottom spacing, sets up the scroll bars and loads the
 * list. Choosing a page replaces the sort, saves it and reloads. Listeners registered in
 * onCreateView and onViewCreated are removed again in onDestroyView. Each load runs a TaskCallable
 * on the io scheduler.
 */
package com.tordevio.v4.gui.fragment

import rx.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.Analytics
import app.core.Analytics2
import app.core.AnalyticsEvent
import app.core.JsonStore
import app.core.ListenerRegistry2
import app.core.LoadMoreAdapter
import app.core.MediaListAdapter
import app.core.MediaRepository
import app.core.MixListDiffCallback
import app.core.PageChangeListener2
import app.core.PlayerListener3
import app.core.PlaybackChangeListener
import app.core.PlaybackModeState
import app.core.FragmentCallbackAdapter
import app.core.PlaylistManager
import app.core.PlaylistSectionAdapter
import app.core.SchedulerProvider
import app.core.SystemUtils
import app.core.TaggedMarker
import app.core.TaskCallable
import app.core.ViewExtensions
import com.tordevio.larkplayer.eventbus.DownloadSongsReadStatusEvent
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import kotlin.math.abs
import java.util.concurrent.Callable

abstract class MainPlaylistFragment : BaseListFragment<List<PlaylistItem>>(), PageChangeListener2,
    PlaybackChangeListener, PlayerListener3, TaggedMarker {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getPageName(): String? = null
    override fun getSourceName(): String = "main_playlist"
    var loadMoveAdapter: LoadMoreAdapter? = null
    /**
     * Set from defaultSortBy in onCreate and replaced by the page index in onPageChanged. Only its
     * absolute value decides the scroll bar mode.
     */
    @JvmField var sortBy: Int = 0
    var scrollState = -1
    /** The built-in playlist types shown after the user's playlists, read by the loader. */
    @JvmField var playlists: List<Int?>? = null
    abstract val defaultSortBy: Int
    abstract val sortType: Int
    abstract fun getPlaylists(): ArrayList<Int?>
    abstract fun saveSortBy(sortBy: Int)

    /** Called after the loader has reported a changed playlist count; nothing else follows it here. */
    open fun onLoadReported() {
    }

    /**
     * The saved value is written before the reload, so the loader and later screens see the same
     * sort.
     */
    override fun onPageChanged(index: Int) {
        sortBy = index
        saveSortBy(sortBy)
        updateScrollBars(index)
        loadData()
    }

    public override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlaybackModeState.addListener(this)
        // The bottom spacing is chosen from the playback mode at view creation. Later changes
        // arrive through onStateChanged.
        if (PlaybackModeState.isOutOfRange()) {
            ViewExtensions.removeBottomPadding(recyclerView)
            ViewExtensions.removeScrollBarBottomMargin(scrollBar)
        } else {
            ViewExtensions.addBottomPadding(recyclerView)
            ViewExtensions.addScrollBarBottomMargin(scrollBar)
        }
        // For example, sortBy -1 or 1 turns on the index fast scroll and turns off the plain
        // scroll bar, while -3 does the reverse.
        updateScrollBars(abs(sortBy))
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registrations made in onCreateView and onViewCreated, so a recreated
        // view does not register twice.
        ListenerRegistry2.removeListener(eventHandler)
        SystemUtils.unregisterEventBus(this)
        PlaybackModeState.removeListener(this)
    }

    /**
     * This does not reload directly. It flags the mixlist store for this sortType, asks it to
     * fetch for sourceName with the flag true, and logs the refresh.
     */
    override fun refresh() {
        val type = sortType
        MediaRepository.instance.getMixlistStore().updateMixlistFlag(type)
        MediaRepository.instance.getMixlistStore().requestFetchData(sourceName, true)
        Analytics.reportRefresh(sourceName)
    }

    override fun isShortsFragment(): Boolean {
        return true
    }

    override fun getQueryKey(): String {
        return ""
    }

    /**
     * The offset is ignored and the initial offset is "", so every load fetches the whole list on
     * the io scheduler: the user's playlists, then one row per built-in type in playlists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createLoadObservable(offset: String): Observable<List<PlaylistItem>> {
        return Observable.fromCallable(TaskCallable(10, this) as Callable<List<PlaylistItem>>)
            .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
    }

    override fun checkData(data: List<PlaylistItem>): Boolean {
        return false
    }

    override fun createAdapter(): MediaListAdapter {
        return PlaylistSectionAdapter(this, mActivity, MixListDiffCallback(7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default is read once per creation. After that only onPageChanged changes sortBy.
        sortBy = defaultSortBy
        loadMoveAdapter = LoadMoreAdapter(2)
        // The built-in types are taken once at creation and are not read again while the fragment
        // lives.
        playlists = getPlaylists()
    }

    override fun onStateChanged(
        scrollState: Int,
        oldScrollState: Int
    ) {
        // The decision uses the previous state, not the new one. For example, an old state of 2
        // adds the padding and margin, and an old state of 0 or -1 removes them.
        if (oldScrollState in 1..4) {
            ViewExtensions.addBottomPadding(recyclerView)
            ViewExtensions.addScrollBarBottomMargin(scrollBar)
        } else {
            ViewExtensions.removeBottomPadding(recyclerView)
            ViewExtensions.removeScrollBarBottomMargin(scrollBar)
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView registers
     * it.
     */
    private val eventHandler = FragmentCallbackAdapter(2, this)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_main_playlist
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both registrations happen before the base class builds the view, and both are undone in
        // onDestroyView.
        ListenerRegistry2.addListener(eventHandler)
        JsonStore.registerEventBus(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs on the main thread and reloads the whole list whenever the download read-status event
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadSongsReadStatusEvent) {
        loadData()
    }

    private fun updateScrollBars(position: Int) {
        // Returns early when the view does not exist yet, for example when onPageChanged runs
        // before onViewCreated.
        if (recyclerView == null) {
            return
        }
        // An absolute value of 1 enables fast scroll on an IndexableRecyclerView and disables the
        // scroll bar. Every other value does the opposite.
        val isShortFragment = abs(position) == 1
        val targetView = recyclerView
        if (targetView is IndexableRecyclerView) {
            targetView.setFastScrollEnabled(isShortFragment)
        }
        scrollBar?.setScrollEnabled(!isShortFragment)
    }

    override fun notifyChanged() {
        // Reports the screen view with the number of playlists that PlaylistManager holds for this
        // sortType.
        Analytics2.getInstance().reportScreenView(
            "/audio/playlists/",
            AnalyticsEvent().apply {
                setProperty(
                    PlaylistManager.getPlaylists(sortType).size
                        .toLong(), "playlist_create_count"
                )
            }
        )
    }
}
