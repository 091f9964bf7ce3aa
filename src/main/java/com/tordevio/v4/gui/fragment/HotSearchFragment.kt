/*
 * Builds the hot-search page as a list of sections, each turned into one row, with a
 * storage-permission header on top when needed. When the recommend flag is on, the sections come
 * from the search-page components zipped with the hot words; when it is off, they come from a
 * local callable. The fragment stays on the event bus from view creation to view destruction.
 * While registered, history events rebuild the history section inside the adapter's current list
 * instead of reloading. jsonApiService must be injected in onCreate before createLoadObservable
 * runs.
 */
package com.tordevio.v4.gui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.data.remote.JsonApiService
import com.tordevio.larkplayer.eventbus.ClearHistoryEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkvideo.feature.search.viewholder.SearchPermissionHeaderHolder
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.model.HotSearchInfo
import com.tordevio.v4.gui.model.RemoteComponents
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.AppComponent
import app.core.AppComponent2
import app.core.AppPrefs
import app.core.MediaListAdapter
import app.core.FeatureFlags2
import app.core.FragmentScrollListener
import app.core.FunctionWrapper
import app.core.ItemData
import app.core.MixListDiffCallback
import app.core.PlaylistManager
import app.core.MembersInjectors
import app.core.NetworkStateHelper
import app.core.MediaListCache
import app.core.PermissionUtils
import rx.Observable
import app.core.ResponseMappers
import app.core.SchedulerProvider
import app.core.HotSearchData
import app.core.SpacingItemDecoration
import app.core.EventBusUtils
import app.core.UiUtils
import app.core.MediaFactory
import app.core.ViewHolderRegistry
import app.core.ZipFunction
import app.core.OptionHideAction
import app.core.TaskCallable
import rx.functions.Func1
import java.util.concurrent.Callable
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import org.jetbrains.annotations.Nullable

class HotSearchFragment : BaseListFragment<List<HotSearchData>>() {
    /**
     * Added to the list in onActivityCreated and removed in onDestroyView, so each view gets it
     * once.
     */
    private val historyListener = FragmentScrollListener(5, this)

    /**
     * Set through MembersInjectors in onCreate. createLoadObservable reads it only when the
     * recommend flag is on, so it must be injected before any load.
     */
    lateinit var jsonApiService: JsonApiService
    /**
     * Read from the "search_from" argument, with "Music" as the default, and handed to every
     * hot-search row that is built.
     */
    private var searchFrom = "Music"
    /**
     * When true, each history update scrolls the list back to the top so the section moved to
     * index 0 is visible.
     */
    var scrollOnUpdate = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        searchFrom = arguments?.getString("search_from", "Music") ?: "Music"
        recyclerView.addOnScrollListener(historyListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application component is fetched as a system service and then cast to AppComponent2.
        // The cast throws if the component has another type.
        val component = LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent
        MembersInjectors.injectJsonApiService(
                this,
                (component as AppComponent2).jsonApiServiceProvider.get() as JsonApiService
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        val spacing = UiUtils.dpToPx(16)
        val decoration = SpacingItemDecoration(spacing, 0, spacing)
        recyclerView.addItemDecoration(decoration)
        // Registered here and unregistered in onDestroyView, so history and permission events only
        // reach a fragment that has a view.
        EventBusUtils.register(this)
        return result
    }

    /**
     * Rebuilds a section with the same type and a title of "" when it had none. Its items are
     * replaced wholly by the saved search history from AppPrefs, because the filtered copy of the
     * old items is cleared before the history is added.
     */
    private fun copyWithDefaultTags(section: HotSearchData): HotSearchData {
        return HotSearchData(
                title = section.title ?: "",
                type = section.type,
                items = section.items.orEmpty().filterIsInstance<String>()
                        .toMutableList()
                        .apply {
                            clear()
                            addAll(AppPrefs.getSearchHistory())
                        }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.removeOnScrollListener(historyListener)
        (MediaListCache.cache.getOrDefault("hot_search", null) as MutableList<*>?)?.clear()
        EventBusUtils.unregister(this)
    }

    override fun getSourceName(): String {
        return "hot_search"
    }

    override fun toList(data: List<HotSearchData>): List<ItemData> {
        // The debug flag comes from preferences, is false unless set, and is passed into every
        // row.
        val beDebug = AppPrefs.getPrefs()
                .getBoolean("be_debug_info", false)
        val items = data.map {
            MediaFactory.createHotSearchItem(it, beDebug, this, searchFrom)
        }.toMutableList()

        // without storage permission and local media, ask for the permission first
        if (!PermissionUtils.hasStoragePermission() &&
                PlaylistManager.store.getAllMedias().isEmpty()) {
            // The header goes at index 0, ahead of every section, so two sections give three rows.
            items.add(0, ItemData(ViewHolderRegistry.getViewHolderOrDefault(SearchPermissionHeaderHolder::class.java), Any(), null, null))
        }
        return items
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClearHistoryEvent?) {
        event ?: return

        // Null events are ignored. If the adapter holds no SEARCH_HISTORY section, there is
        // nothing to clear and the method returns.
        val sub = adapter.currentList.find {
            val section = (it as? ItemData)?.data as? HotSearchData
            section?.type == "SEARCH_HISTORY"
        } ?: return

        // Works on a copy of the current list, which then replaces it through submitList. With
        // clearAll, the history section is dropped. Otherwise it is rebuilt from the saved history
        // and reinserted at index 0, even if it sat lower before.
        val list = arrayListOf<Any>().apply {
            addAll(adapter.currentList)
            remove(sub)
            if (!event.clearAll) {
                val beDebug = AppPrefs.getPrefs()
                        .getBoolean("be_debug_info", false)
                add(
                        0, MediaFactory.createHotSearchItem(
                        copyWithDefaultTags(
                                (sub as ItemData).data as HotSearchData
                        ),
                        beDebug,
                        this@HotSearchFragment,
                        searchFrom
                )
                )
            }
        }

        adapter.submitList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoragePermissionEvent) {
        // Reloads so that toList checks the permission and local media again and adds or leaves
        // out the header.
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Nullable event: UpdateHistoryEvent?) {
        event ?: return
        // Events without a path are ignored.
        val path = event.path ?: return
        val beDebug = AppPrefs.getPrefs()
                .getBoolean("be_debug_info", false)
        val sub = adapter.currentList.find {
            val section = (it as? ItemData)?.data as? HotSearchData
            section?.type == "SEARCH_HISTORY"
        }

        val list = arrayListOf<Any>().apply {
            addAll(adapter.currentList)

            // With an existing section, the new row is filled from the saved history rather than
            // from path. Only when no section exists is a new one made holding just path, titled
            // with the history string, or "" without an activity. Either way the row lands at
            // index 0.
            val item = if (sub != null) {
                remove(sub)

                copyWithDefaultTags((sub as ItemData).data as HotSearchData)
            } else {
                HotSearchData(title = activity?.getString(R.string.history) ?: "", type = "SEARCH_HISTORY", items = mutableListOf(path))
            }

            add(0, MediaFactory.createHotSearchItem(item, beDebug, this@HotSearchFragment, searchFrom))
        }

        adapter.submitList(list)

        if (adapter.itemCount >= 0) {
            emptyContainer?.visibility = View.GONE
        }

        // scrollOnUpdate is public, so a host can switch off this jump.
        if (scrollOnUpdate) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun checkData(data: List<HotSearchData>): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_hot_search
    }

    override fun createAdapter(): MediaListAdapter {
        return MediaListAdapter(mActivity, MixListDiffCallback(3))
    }

    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "/hot_query/"
    }

    override fun onDataLoaded(loadType: Int, page: Int, data: List<*>?, isLoadFinish: Boolean) {
        // Offline, the base class is told page 1 whatever page was loaded. Online, a page of 3 is
        // passed on as 3.
        val p =
                if (!NetworkStateHelper.isNetworkConnected(context)) {
                    1
                } else {
                    page
                }
        super.onDataLoaded(loadType, p, data, isLoadFinish)
    }

    /**
     * Starts visibility tracking only when the fragment is not hidden.
     */
    override fun startVisibleTracking() {
        if (isHidden) return
        super.startVisibleTracking()
    }

    /**
     * Ends tracking only when the fragment is hidden; a call while it is shown is ignored.
     */
    override fun endVisibleTracking() {
        if (!isHidden) return
        super.endVisibleTracking()
    }

    override fun showTips(index: Int) {
        super.showTips(index)
        // Replaces the tip text set by the base class with the no-data message.
        emptyContainer?.findViewById<LPTextView>(R.id.tv_tips_content)?.text =
                getString(R.string.no_data_found)
    }

    override fun getQueryKey(): String {
        return ""
    }

    override fun createLoadObservable(offset: String): Observable<List<HotSearchData>> {
        val observable: Observable<List<HotSearchData>>
        // With the flag on, components (requested with offset and "6") and hot words are fetched
        // separately. Each falls back to a value through onErrorReturn, so one failed request
        // still lets zip emit. zip then combines the two values into the section list.
        if (FeatureFlags2.instance.isEnabled("show_search_recommend")) {
            val searchPageComponents: Observable<RemoteComponents> =
                    jsonApiService.getSearchPageComponents(offset, "6")
            val recommend = searchPageComponents
                    .onErrorReturn(FunctionWrapper(4, ResponseMappers.COMPONENTS) as Func1<Throwable, RemoteComponents>)

            val hotWord: Observable<HotSearchInfo> = jsonApiService.getHotWord()
            val hotWords = hotWord
                    .onErrorReturn(FunctionWrapper(5, ResponseMappers.HOT_WORDS) as Func1<Throwable, HotSearchInfo>)

            // combines the recommended components with the hot words
            val zipFunction = ZipFunction<RemoteComponents, HotSearchInfo, List<HotSearchData>>(21, OptionHideAction(9, this))
            observable = Observable.zip(recommend, hotWords, zipFunction)
        } else {
            // With the flag off, the sections come from a callable run on the io scheduler.
            observable = Observable.fromCallable(TaskCallable(9, this) as Callable<List<HotSearchData>>)
                    .subscribeOn(SchedulerProvider.getInstance().io)
        }

        return observable
    }

    companion object {
        const val START_OFFSET = 0
    }
}
