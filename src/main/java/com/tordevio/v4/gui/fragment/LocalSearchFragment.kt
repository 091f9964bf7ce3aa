/*
 * Searches for the current query and shows the matches as a sectioned list. The query comes from
 * the fragment arguments or from a SearchChangeEvent. createLoadObservable runs five
 * LocalSearchTask callables on the io scheduler and zips their results through LocalSearchListener
 * into HotSearchData groups. toList turns each group into a header row followed by its media or
 * playlist rows, may put a storage-permission row on top, and may add an online-search row at the
 * end. performSearch clears the list and reloads it; needsReload defers that reload to
 * startVisibleTracking when the query changes while visibility isn't tracked. On an empty result,
 * showTips builds a row that opens the query as a web page when it looks like a URL or host, or as
 * an online search otherwise.
 */
package com.tordevio.v4.gui.fragment

import rx.Observable
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.tordevio.larkplayer.config.OnlineSearchConfig
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import com.tordevio.larkplayer.eventbus.SearchChangeEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkvideo.feature.search.viewholder.SearchPermissionHeaderHolder
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.OnlineSearchViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import com.tordevio.v4.gui.mixlist.viewholder.SearchHeadViewHolder
import com.tordevio.v4.gui.model.PlaylistInfo
import com.bratevia.base.R as BaseR

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

import java.util.Locale

import app.core.AppHelper2
import app.core.AppUtils
import app.core.AppUtils2
import app.core.AppUtils4
import app.core.AppUtils5
import app.core.Analytics3
import app.core.ClickDispatcher
import app.core.FeatureSwitch
import app.core.HotSearchData
import app.core.ItemData
import app.core.LazyFactory2
import app.core.ListUtils
import app.core.ListenerRegistry2
import app.core.LocalSearchListener
import app.core.LocalSearchTask
import app.core.MapUtils3
import app.core.MediaFactory
import app.core.MediaListAdapter
import app.core.MediaRepository
import app.core.Pair2
import app.core.PlaylistExposureTask
import app.core.PlaylistFetchAction
import app.core.PlaylistOptions
import app.core.EventParams
import app.core.FragmentCallbackAdapter
import app.core.SchedulerProvider
import app.core.SearchKt
import app.core.StringUtils
import app.core.SystemUtils
import app.core.NavigationUtils
import app.core.ViewHolderRegistry
import app.core.ViewUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalSearchFragment : BaseListFragment<List<HotSearchData>>() {
    /**
     * Set true in onCreateView and onActivityReady when query_from is "manual" or
     * "paste_search_manual". While it stays true, an empty result (any tip type but 1) makes
     * showTips open the query link at once with source "keyboard". Any non-empty load clears it.
     */
    @JvmField
    var isManualSearch = false

    /**
     * When queryFrom is "realtime", this limits the library_search log to the first performSearch.
     * onDestroyView resets it.
     */
    @JvmField
    var realtimeSearchDone = false

    /**
     * Current search text, taken from the "query" argument or a SearchChangeEvent, and empty when
     * neither supplies one. showTips, openQueryLink and toList all read it directly.
     */
    @JvmField
    var query: String = ""

    @JvmField
    var queryFrom: String? = ""

    /**
     * Starts true, so the first startVisibleTracking runs a search. A query change that arrives
     * while visibility isn't tracked sets it true again; performSearch clears it.
     */
    @JvmField
    var needsReload: Boolean = true

    /**
     * Read from the "search_from" argument with "Music" as the default. It is lowercased in logged
     * events and passed unchanged to online search and to the row options.
     */
    @JvmField
    var searchFrom: String = "Music"

    /**
     * Added to ListenerRegistry2 in onCreateView and removed in onDestroyView, so it is registered
     * only while the view exists.
     */
    @JvmField
    val eventListener = FragmentCallbackAdapter(1, this)

    /**
     * After the base class shows the tip for this type, the empty-state image and text are
     * restyled from theme attributes. When online search is enabled, the search_tips stub is then
     * inflated into a tappable row offering the query.
     */
    override fun showTips(type: Int) {
        super.showTips(type)
        val emptyIv = emptyContainer?.findViewById<LPImageView?>(R.id.iv_tips_image)
        if (emptyIv != null) {
            emptyIv.visibility = View.VISIBLE
            emptyIv.setImageResource(R.drawable.pic_search_empty)
            emptyIv.setVectorFillColor(
                emptyIv.context.theme,
                BaseR.attr.content_weak
            )
        }
        val txTv = emptyContainer?.findViewById<LPTextView?>(R.id.tv_tips_content)
            ?.also {
                it.setAttrColor(
                    it.context.theme,
                    BaseR.attr.content_soft
                )
            }
        if (txTv != null) {
            txTv.text = getString(R.string.search_no_result)
        }
        // Everything below runs only when online search is enabled in OnlineSearchConfig.
        if (!OnlineSearchConfig.config.enable) return
        // Type 1 uses the no-network layout (see getTipsLayoutRes), so only the other types are
        // handled here. For a manual search with no results, the link opens without a tap, and the
        // flag is cleared so this happens once.
        if (type != 1 && this.isManualSearch) {
            val context = context
            if (context != null) {
                openQueryLink(context, "keyboard")
                this.isManualSearch = false
            }
        }

        // The tip row exists only once the stub is inflated; if either the stub or the result is
        // null, the whole row setup below is skipped.
        val tipsContainer = emptyContainer?.findViewById<ViewStub?>(R.id.search_tips)
        val root = tipsContainer?.inflate()
        if (root != null) {
            // A query that is a valid URL or host shows the web logo and the bare query. Any other
            // query shows the YouTube logo and the query_youtube_search string built around it.
            val isUrl: Boolean = NavigationUtils.isValidUrlOrHost(this.query)
            val youtubeLogo = root.findViewById<LPImageView?>(R.id.iv_youtube_logo)
            val webLogo = root.findViewById<LPImageView?>(R.id.iv_web_logo)
            youtubeLogo!!.setVisibility(if (isUrl) View.GONE else View.VISIBLE)
            webLogo!!.setVisibility(if (isUrl) View.VISIBLE else View.GONE)
            val tipsString =
                if (isUrl) this.query else getString(R.string.query_youtube_search, this.query)

            val titleTv = root.findViewById<TextView>(R.id.tv_search_content)
            // The span covers characters 0 to query.length, so it highlights the query only where
            // the text begins with it, as it does when isUrl. For a 5-character URL query, the
            // first 5 characters take the positive_content color.
            val spannableTips = SpannableStringBuilder(tipsString)
            spannableTips.setSpan(
                ForegroundColorSpan(
                    AppHelper2.resolveThemeColor(
                        activity?.theme,
                        BaseR.attr.positive_content
                    )
                ), 0, this.query.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleTv.setText(spannableTips)

            // The url_expo exposure is logged only for URL queries, with the lowercased searchFrom
            // and the "index" argument.
            if (isUrl) {
                AppUtils5.logUrlExposure(
                    "url_expo",
                    this.query,
                    this.queryFrom,
                    this.searchFrom.lowercase(Locale.ENGLISH),
                    arguments?.getInt("index"),
                    "url",
                    true
                )
                arguments?.getInt("index")
                SystemUtils.isDebugLoggerEnabled()
            }
            // The constraints are rebuilt so that the empty image's bottom sits 40dp above the top
            // of the inflated tip row. If the image view is missing, id 0 is used in its place.
            val layout = emptyContainer?.findViewById<ConstraintLayout?>(R.id.no_data_tips_view)
            if (layout != null) {
                val set: ConstraintSet = ConstraintSet()
                set.clone(layout)
                set.connect(emptyIv?.getId() ?: 0, ConstraintSet.BOTTOM, root.getId(), ConstraintSet.TOP, AppUtils2.dpToPx(
                    root.getContext(), 40f))
                set.applyTo(layout)
            }
            root.setOnClickListener(ClickDispatcher(27, this))
        }

        // This exposure is logged for any non-network tip type while the library_search_empty
        // switch is on, even when no tip row was inflated above.
        if (type != 1 && FeatureSwitch.isEnabled("library_search_empty")) {
            Analytics3.logSearchFrom(
                "youtube_search_guide_button_exposure",
                query = this.query,
                searchFrom = searchFrom,
                positionSource = "library_search_empty"
            )
            SystemUtils.isDebugLoggerEnabled()
        }
    }

    /**
     * Acts on this.query, not on the parameter. A URL or host is normalized to https and opened in
     * the in-app web page through the h5 deep link. Any other query goes to
     * SearchKt.openOnlineSearch, with the parameter forwarded only as its last argument.
     */
    fun openQueryLink(context: Context, query: String?) {
        if (NavigationUtils.isValidUrlOrHost(this.query)) {
            var url = this.query
            if (StringUtils.startsWith(url, "http://", false)) {
                url = StringUtils.replacePrefix(url, "http://", "https://")
            } else if (!StringUtils.startsWith(url, "https://", false)) {
                url = "https://$url"
            }
            SystemUtils.isDebugLoggerEnabled()
            val bundle: Bundle = Bundle()
            // The lp_and_widget marker is appended to every URL opened this way, joined with "&"
            // when the URL already has a query string and with "?" otherwise.
            bundle.putString("url", "$url${if (url.contains("?")) "&" else "?"}lp_and_widget=4")
            bundle.putBoolean("arg_key_should_hide_toolbar", false)
            // The URL and a visible-toolbar flag travel in the deep link's extra bundle, and
            // Analytics3.dispatchInterceptors routes the link. A url_click event is logged after
            // that.
            val builder = ViewUtils.buildDeepLink("larkplayer://h5/normal")
            builder.extraBundle = bundle
            Analytics3.dispatchInterceptors(context, EventParams(builder))
            AppUtils5.logUrlExposure(
                "url_click",
                this.query,
                this.queryFrom,
                this.searchFrom.lowercase(Locale.ENGLISH),
                arguments?.getInt("index"),
                "url",
                true
            )
            arguments?.getInt("index")
            SystemUtils.isDebugLoggerEnabled()
        } else {
            SearchKt.openOnlineSearch(context, this.query, this.searchFrom, query)
        }
    }

    /**
     * Any non-empty load clears isManualSearch, so a later empty result no longer opens the query
     * link automatically.
     */
    override fun onDataLoaded(
        source: Int,
        size: Int,
        data: List<*>?,
        append: Boolean
    ) {
        if (!data.isNullOrEmpty()) this.isManualSearch = false
        super.onDataLoaded(source, size, data, append)
    }

    /**
     * Clears the adapter, shows the loading bar, hides the empty view and starts loadData, then
     * logs a library_search event. needsReload is cleared every time. For a "realtime" query, only
     * the first search logs the event until onDestroyView resets realtimeSearchDone.
     */
    fun performSearch() {
        adapter.submitList(null)
        loadingBar?.visibility = View.VISIBLE
        emptyContainer?.visibility = View.GONE
        this.loadData()
        this.needsReload = false
        if ("realtime" == this.queryFrom) {
            if (this.realtimeSearchDone) return
            this.realtimeSearchDone = true
        }

        AppUtils5.logSearchAction(
            "library_search",
            this.query,
            this.queryFrom,
            this.searchFrom.lowercase(Locale.ENGLISH),
            null,
            arguments?.getInt("index")
        )
        arguments?.getInt("index")
        SystemUtils.isDebugLoggerEnabled()
    }

    /**
     * Keeps only the MediaWrapper entries of hsData.items, in order. It returns null when none
     * remain, so toList adds neither a header nor rows for that group. Videos become video items.
     * Audio items get 9 for "search_songs" and 12 for any other type, such as
     * "search_hidden_songs", along with a PlaylistInfo built from the same matched media.
     */
    fun createMediaSection(
        hsData: HotSearchData,
        isVideo: Boolean
    ): ArrayList<Any?>? {
        val mediaList: MutableList<MediaWrapper> = mutableListOf<MediaWrapper>()
        for (o in hsData.items.orEmpty()) {
            val mediaWrapper = if (o is MediaWrapper) o else null
            mediaWrapper?.let { mediaList.add(it) }
        }
        if (!mediaList.isEmpty()) {
            if (isVideo) {
                return MediaFactory.createVideoItems(
                    mediaList,
                    "library_search",
                    PlaylistExposureTask(
                        extraData = MapUtils3.mapOfPairs(
                            Pair2("query", query)
                        )
                    ),
                    1,
                    0x10
                )
            }

            return MediaFactory.createAudioItems(
                mediaList,
                "library_search",
                if ("search_songs" == hsData.type) 9 else 12,
                PlaylistFetchAction(
                    playlist = PlaylistInfo(
                        medias = mediaList
                    ),
                    extraData = MapUtils3.mapOfPairs(
                        Pair2("query", this.query),
                        Pair2("search_from", this.searchFrom)
                    )
                )
            )
        }
        return null
    }

    override fun getSourceName(): String {
        return "library_search"
    }

    override fun getPageName(): String {
        return "/library_search/"
    }

    /**
     * Runs only once the list view exists. It rereads query and query_from from the arguments and
     * starts a search; searchFrom keeps the value set in onCreateView.
     */
    override fun onActivityReady() {
        if (this.recyclerView != null) {
            this.query = arguments?.getString("query") ?: ""
            this.queryFrom = arguments?.getString("query_from") ?: ""
            this.isManualSearch = "manual" == this.queryFrom || "paste_search_manual" == this.queryFrom
            this.performSearch()
        }
    }

    /**
     * Runs a pending search before the base visibility tracking starts. needsReload is true on
     * first show and after a query change arrives while hidden.
     */
    override fun startVisibleTracking() {
        if (this.needsReload) {
            this.performSearch()
        }
        super.startVisibleTracking()
    }

    /**
     * Flattens the groups into adapter rows: each group adds a SearchHeadViewHolder row carrying
     * its title (empty if null) and items, followed by its rows. A group of unknown type, or with
     * no matching items, adds nothing. For example, songs with 3 matches and playlists with 2 give
     * 1+3+1+2 = 7 rows before the extra rows below.
     */
    override fun toList(data: List<HotSearchData>): List<Any?> {
        val list = ArrayList<Any?>()
        for (hsData in data) {
            var l: List<Any?>? = null
            when (hsData.type) {
                "search_songs" -> {
                    l = this.createMediaSection(hsData, false)
                }

                "search_videos" -> {
                    l = this.createMediaSection(hsData, true)
                }

                "search_hidden_songs" -> {
                    l = this.createMediaSection(hsData, false)
                }

                "search_playlists" -> {
                    // Only PlaylistItem entries are kept. Each becomes a playlist binding tagged
                    // library_search, with the query in its options.
                    val holders = arrayListOf<PlaylistItem>()
                    for (o in hsData.items.orEmpty()) {
                        val playlistHolder = if (o is PlaylistItem) o else null
                        playlistHolder?.let { holders.add(it) }
                    }
                    if (!holders.isEmpty()) {
                        l = holders.map { item ->
                            AppUtils.createPlaylistViewHolderBinding(
                                item,
                                2,
                                "library_search",
                                PlaylistOptions(
                                    extraData = MapUtils3.mapOfPairs<String, Any?>(
                                        Pair2("query", query)
                                    )
                                )
                            )
                        }
                    }
                }
            }
            if (l != null) {
                // The header goes in at index 0 of the section, so it comes before that group's
                // rows.
                val sectionList = ListUtils.toMutableListIfNeeded(l)
                sectionList.add(
                    0, ItemData(
                        ViewHolderRegistry.getViewHolderOrDefault(SearchHeadViewHolder::class.java),
                        hsData.title ?: "",
                        null,
                        hsData.items
                    )
                )
                l = sectionList
            }

            list.addAll(l ?: emptyList())
        }

        // add guide permission
        val mutableList = ListUtils.toMutableListIfNeeded(list)
        // The permission row goes at the very top only when checkAndRunPermissionCallback returns
        // false and the repository holds no media at all. Its data is a placeholder Any().
        if (!AppUtils4.checkAndRunPermissionCallback() && MediaRepository.getInstance().getAllMedias()
                .isEmpty()) {
            mutableList.add(
                0, ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(
                        SearchPermissionHeaderHolder::class.java
                    ),
                    Any(),
                    null,
                    null
                )
            )
        }

        // add online search
        if (!mutableList.isEmpty() && this.query.length > 0) {
            if (OnlineSearchConfig.config.enable) {
                mutableList.add(
                    ItemData(
                        ViewHolderRegistry.getViewHolderOrDefault(
                            OnlineSearchViewHolder::class.java
                        ),
                        this.query,
                        "library_search", MapUtils3.mapOfPairs<String, Any?>(
                            Pair2("search_from", this.searchFrom)
                        )
                    )
                )
            }
        }

        return mutableList
    }

    override fun createAdapter(): MediaListAdapter {
        return MediaListAdapter(mActivity)
    }

    override fun checkData(data: List<HotSearchData>): Boolean {
        return false
    }

    override fun isComponentsFragment(): Boolean {
        return true
    }

    /**
     * Registers with LazyFactory2 and ListenerRegistry2 and reads all arguments before the base
     * view is created, so query, queryFrom, searchFrom and isManualSearch are set before the first
     * load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LazyFactory2.register(this)
        ListenerRegistry2.addListener(eventListener)
        this.query = arguments?.getString("query") ?: ""
        this.queryFrom = arguments?.getString("query_from") ?: ""
        this.searchFrom = arguments?.getString("search_from", "Music") ?: "Music"
        this.isManualSearch = "manual" == this.queryFrom || "paste_search_manual" == this.queryFrom
        return super.onCreateView(inflater, parent, savedInstanceState)
    }

    /**
     * Resetting realtimeSearchDone lets a recreated view log its first realtime search again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FeatureSwitch.overrides.clear()
        ListenerRegistry2.removeListener(eventListener)
        SystemUtils.unregisterEventBus(this)
        this.realtimeSearchDone = false
    }

    /**
     * Delivered on the main thread. It takes the new query (empty if the event or its query is
     * null) and its source. While visibility is tracked it searches at once; otherwise it sets
     * needsReload so that startVisibleTracking searches later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchChangeEvent?) {
        this.query = event?.query ?: ""
        this.queryFrom = event?.querySource
        if (this.isTrackingVisible) {
            this.performSearch()
        } else {
            this.needsReload = true
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    MediaRepository.getInstance().localSource.flow.collect {
                    }
                }
            }
        }
    }

    override fun getQueryKey(): String {
        return ""
    }

    /**
     * The offset is ignored. It runs LocalSearchTask with indexes 0 to 4, each on the io
     * scheduler, and zips their five results into one through LocalSearchListener. Zip emits only
     * after all five have produced a value, and an error from any task ends the load.
     */
    override fun createLoadObservable(offset: String): Observable<*> {
        val ags = arrayOf(
            Observable.fromCallable(LocalSearchTask(this, 0)).subscribeOn(SchedulerProvider.get().io),
            Observable.fromCallable(LocalSearchTask(this, 1)).subscribeOn(SchedulerProvider.get().io),
            Observable.fromCallable(LocalSearchTask(this, 2)).subscribeOn(SchedulerProvider.get().io),
            Observable.fromCallable(LocalSearchTask(this, 3)).subscribeOn(SchedulerProvider.get().io),
            Observable.fromCallable(LocalSearchTask(this, 4)).subscribeOn(SchedulerProvider.get().io)
        )
        return Observable.zip(ags, LocalSearchListener(this).asZipFunction())
            .subscribeOn(SchedulerProvider.get().io)
    }

    /**
     * Type 1 gets the no-network layout. Every other type, including 0 and 2, gets
     * local_search_empty_view.
     */
    override fun getTipsLayoutRes(type: Int): Int {
        val layoutID = R.layout.local_search_empty_view
        return when (type) {
            0 -> layoutID
            1 -> R.layout.no_network_tips_view
            2 -> layoutID
            else -> layoutID
        }
    }

    /**
     * When a PlayingUpdateEvent arrives, all rows are rebound, but only after the list view
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayingUpdateEvent?) {
        if (this.recyclerView != null) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reloads the results so that toList runs again, which also re-checks whether the permission
     * row belongs on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: StoragePermissionEvent) {
        this.loadData()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
