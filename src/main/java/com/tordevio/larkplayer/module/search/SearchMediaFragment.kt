/*
 * Hosts the online search page in a web view and reports its analytics from the fragment arguments
 * "query", "searchFrom" and "index". configureHybrid registers the status handler and a callback
 * that logs "search_page_load" when a page finishes. onWebViewReady sets forced dark mode from the
 * app theme, and handleWebViewCrash logs a failure after the base class has handled the crash.
 */
package com.tordevio.larkplayer.module.search

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.webkit.WebSettingsCompat
import com.tordevio.larkplayer.feature.web.hybrid.BuildinHybridImpl
import com.tordevio.larkplayer.feature.web.ui.BaseWebViewFragment
import app.core.Analytics3
import app.core.SystemUtils
import app.core.ThemeHelper
import app.core.DefaultWebViewCallback
import app.core.WebViewClientDispatcher
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SearchMediaFragment : BaseWebViewFragment() {

    companion object {
        const val NO_VALUE: Int = 0

        @JvmStatic
        fun reportOnlineSearch(fragment: SearchMediaFragment, searchSource: String) {
            Analytics3.logSearchWithCount(
                searchSource, fragment.arguments?.getString("query"),
                null,
                fragment.arguments?.getString("searchFrom") ?: "",
                "online_search",
                fragment.arguments?.getInt("index")
            )
            SystemUtils.isDebugLoggerEnabled()
        }
    }

    @JvmField var isLoading: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_media
    }

    override fun getSourceName(): String {
        return "online_search"
    }

    override fun initHybridImpl(impl: BuildinHybridImpl) {

    }

    override fun setupToolbar() {

    }

    override fun getToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    override fun configureHybrid(ti: WebViewClientDispatcher) {
        // The status handler is added before the load callback, so both receive the same web view
        // events.
        ti.addListener(statusHandler)
        ti.addListener(object : DefaultWebViewCallback() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                // onPageFinished can fire for each page the web view finishes, so the load event
                // may be logged more than once per search.
                reportOnlineSearch(this@SearchMediaFragment, "search_page_load")
            }
        })
    }

    override fun onWebViewReady(view: WebView) {
        try {
            // Theme mode 1000 turns forced dark on and every other mode turns it off. Any
            // exception thrown by the call is caught and ignored, leaving the web view's own
            // setting.
            WebSettingsCompat.setForceDark(
                view.settings,
                if (ThemeHelper.getThemeMode(activity) == 1000) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            )
        } catch (e: Exception) {
        }
    }

    override fun handleWebViewCrash() {
        super.handleWebViewCrash()
        reportSearchEvent("loadWebViewFailure")
    }

    fun reportSearchEvent(searchSource: String) {
        // Sends the given source string through the failure logger with "online_search" as the
        // origin. As in reportOnlineSearch, a missing searchFrom becomes an empty string.
        Analytics3.logYoutubeFailure(
            arguments?.getString("query"), null,
            arguments?.getString("searchFrom") ?: "",
            "online_search",
            searchSource
        )
        SystemUtils.isDebugLoggerEnabled()
    }
}
