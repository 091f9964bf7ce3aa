/*
 * Loads web search results for the current query and decides when a query change should reload the
 * page. A SearchChangeEvent updates query, queryFrom and originalQuery. It reloads at once only
 * when the fragment is being tracked as visible and the source is neither "realtime" nor
 * "paste_search". Otherwise it records the decision in shouldReload, and startVisibleTracking
 * later saves the query to history and loads it. loadSearchPage passes hasSearched into
 * loadSearchResults, so the first load opens a full URL and later loads may navigate inside the
 * page already shown. The paging hooks do nothing.
 */
package com.tordevio.larkplayer.module.search

import com.tordevio.larkplayer.eventbus.SearchChangeEvent
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent
import app.core.AppPrefs
import app.core.AppUtils2
import app.core.NetworkStateHelper
import app.core.SystemUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultiSourceSearchFragment : SearchWebViewFragment() {
    /**
     * Becomes true after the first load that gets past the network check. It is passed as
     * fromEvent, so every later load may use the in-page navigate script instead of a full URL.
     */
    var hasSearched = false

    /**
     * Starts true so that the first visible tracking loads. Each completed loadSearchPage clears
     * it, and deferred query changes set it again.
     */
    var shouldReload = true

    fun loadSearchPage() {
        // When offline, only the no-network view is shown and both flags stay unchanged, so the
        // next visible tracking tries again.
        if (!NetworkStateHelper.isNetworkConnected(context)) {
            showStateView(R.id.list_no_network_tips_view, true)
            return
        }
        loadSearchResults(query ?: "", hasSearched)
        hasSearched = true
        showStateView(R.id.list_no_network_tips_view, false)
        showStateView(R.id.no_data_tips_view, false)
        reportSearchEvent("youtube_start")
        SystemUtils.isDebugLoggerEnabled()
        AppUtils2.sendWatchEvent(
            "watch",
            "search_page_load",
            query,
            "youtube_web",
            0L
        )
        shouldReload = false
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        originalQuery = source
        if (shouldReload) {
            // Only a non-blank query is trimmed, saved to history and posted as an
            // UpdateHistoryEvent before loading.
            query.takeIf { !it.isNullOrBlank() }
                ?.let {
                    AppPrefs.addSearchHistory(it.trim().toString())
                    SystemUtils.postParcelableEvent(UpdateHistoryEvent(it.trim().toString()))
                }
            loadSearchPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchChangeEvent?) {
        query = event?.query ?: ""
        queryFrom = event?.querySource
        originalQuery = event?.previousQuery
        if (isTrackingVisible
            && queryFrom != "realtime"
            && queryFrom != "paste_search"
        ) {
            // 直接刷新页面
            loadSearchPage()
        } else {
            // Example: a "realtime" event with a blank query after a search gives false || !(true
            // && true) = false, so nothing reloads. A blank one before any search, or any
            // non-blank one, gives true.
            shouldReload =
                (queryFrom != "realtime"
                    && queryFrom != "paste_search")
                    || ((query.isNullOrBlank() && hasSearched).not())
        }
    }

    override fun scheduleLoadMoreCheck() {
    }

    override fun loadPage(isLoadMore: Boolean) {
    }

    override fun onLoadMore() {}

    override fun getPageSize(): Int = 50

    override fun onLoadError(e: Throwable) {
        super.onLoadError(e)
    }
}
