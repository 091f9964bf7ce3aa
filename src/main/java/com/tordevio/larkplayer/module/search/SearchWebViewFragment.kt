/*
 * Base fragment that shows mobile YouTube search results in a WebView and turns a watch URL passed
 * to playMedia into playback in the app's player. loadSearchResults either loads a full results
 * URL or, for follow-up queries, dispatches a navigate event script into the page already loaded;
 * refreshList and subclasses drive it. playMedia checks the draw-over-apps permission, the network
 * and the media lookup before starting MainActivity and inserting the media into the playback
 * service. When the permission blocks playback, the URL is kept in pendingPlayUrl and replayed on
 * the next MusicPlayEvent. The web view is set up in onCreateView and onViewCreated and torn down
 * in onDestroy.
 */
package com.tordevio.larkplayer.module.search

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.main.MainActivity
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil
import com.bratevia.base.R as BaseR
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.core.unregisterWebViewAccessibility
import app.core.ActivityUtils
import app.core.AppHelper2
import app.core.AppUtils2
import app.core.AppVersions
import app.core.AppUtils4
import app.core.Analytics3
import app.core.FormatUtils
import app.core.HybridWebChromeClient
import app.core.NavigationUtils
import app.core.NetworkStateHelper
import app.core.OverlayPermissionAction
import app.core.PlaybackManager2
import app.core.PlaylistManager
import app.core.ResultHandler
import app.core.SearchWebViewClient
import app.core.SystemUtils
import app.core.ThemeHelper
import app.core.ToastUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class SearchWebViewFragment : BaseSearchFragment() {

    companion object {
        const val NO_VALUE: Int = 0

        @JvmStatic
        fun showNetworkError(fragment: SearchWebViewFragment, errorCode: Int?, view: WebView?) {
            fragment.loadingBar?.visibility = View.GONE

            var shouldShowError = false
            if (errorCode != null) {
                when (errorCode) {
                    -8, -6, -5, -1, -2 -> shouldShowError = true
                }
            }

            if (shouldShowError || !NetworkStateHelper.isNetworkConnected(view?.context)) {
                view?.visibility = View.GONE

                // The tips view is shown first, then its image and hint text are set to the
                // network picture and the network check message.
                fragment.showStateView(R.id.list_no_network_tips_view, true)

                // 获取并设置错误视图的元素
                val imgError = fragment.noNetworkTipsView?.findViewById<View>(R.id.img_error) as ImageView
                val textError = fragment.noNetworkTipsView?.findViewById<View>(R.id.text_error_hint) as TextView

                imgError.setImageResource(R.drawable.pic_network_empty)
                textError.text = fragment.context?.getText(R.string.network_check_tips)
            }
        }

        // 统一搜索失败报告函数
        @JvmStatic
        fun SearchWebViewFragment.reportSearchFailure(searchSource: String) {
            // An empty query is sent as null, and originalQuery fills the fourth argument.
            Analytics3.logYoutubeFailure(
                query.takeIf { it.isNotEmpty() },
                queryFrom,
                searchFrom,
                originalQuery,
                searchSource
            )
            SystemUtils.isDebugLoggerEnabled()
        }

        @JvmStatic
        fun reportPlayError(reason: String) {
            // Every playback failure is sent as a watch event with the reason appended to "Play
            // failed: " and a value of 0.
            AppUtils2.sendWatchEvent("watch", "search_play_error", "Play failed: $reason", "youtube_web", NO_VALUE.toLong())
        }
    }

    /**
     * Found in the inflated layout by onCreateView and destroyed in onDestroy. Every use goes
     * through a safe call, so calls before creation or after a failed lookup do nothing.
     */
    var webView: WebView? = null
    /**
     * When non-empty, it forces loadSearchResults to load the full URL instead of running the
     * navigate script. That branch then clears it.
     */
    @JvmField var pendingUrl: String? = null
    /**
     * Set only when the overlay permission stops playMedia. It is consumed once by
     * onMessageEvent(MusicPlayEvent).
     */
    var pendingPlayUrl: String? = null
    @JvmField var lastSearchTime = 0L
    @JvmField var isSearchPending = false
    /**
     * The last query passed to loadSearchResults; refreshList reloads with it.
     */
    var searchQuery = ""

    // 使用常量封装固定消息
    val noOverlayPermissionMsg = "no overdraw permission"
    val noNetworkMsg = "no network"
    val mediaNullMsg = "media is null"
    /**
     * The %s is filled with the extracted video id to build the cover URL of a newly created
     * MediaWrapper.
     */
    val thumbnailUrlFormat = "https://i.ytimg.com/vi/%s/hqdefault.jpg"
    @JvmField val youtubeWatchHost = "youtube.com/watch"
    /**
     * After String.format, %%20 becomes %20, so the script's regex turns encoded spaces into "+"
     * in the results path. The single %s receives the escaped query.
     */
    val navigateScriptFormat = "javascript:window.dispatchEvent(new CustomEvent(\"navigate\",{\n" +
            "            detail: {\n" +
            "            href: \"/results?search_query=\" + encodeURIComponent(\"%s\").replace(/%%20/g, \"+\"),\n" +
            "            params: {},\n" +
            "            ed: void 0,\n" +
            "            target: void 0,\n" +
            "            Na: 4724,\n" +
            "            element: void 0,\n" +
            "            g: undefined\n" +
            "        }\n" +
            "        }))"

    /**
     * Theme mode 2000 picks the light variant and any other mode the dark one. A blank query opens
     * the home page, and otherwise the query is passed through Uri.encode, so "lo fi" becomes the
     * search_query value "lo%20fi".
     */
    fun loadSearchResults(query: String, fromEvent: Boolean) {
        searchQuery = query
        webView?.visibility = View.VISIBLE
        val url: String
        if (query.isBlank()) {
            url = if (ThemeHelper.getThemeMode(mActivity) == 2000) {
                "https://m.youtube.com/?app=m&theme=light"
            } else {
                "https://m.youtube.com/?app=m&theme=dark"
            }
        } else {
            url = if (ThemeHelper.getThemeMode(mActivity) == 2000) {
                "https://m.youtube.com/results?app=m&theme=light&search_query=" + Uri.encode(query)
            } else {
                "https://m.youtube.com/results?app=m&theme=dark&search_query=" + Uri.encode(query)
            }
        }
        isSearchPending = false
        // The navigate script only works inside a page that is already loaded, so it is used when
        // the caller says a search already happened and no pendingUrl overrides it. Every other
        // case loads the full URL.
        if (fromEvent && pendingUrl.isNullOrEmpty()) {
            // The query is placed inside a JavaScript string literal, so it is escaped first
            val escapedQuery = JSONObject.quote(searchQuery).let { it.substring(1, it.length - 1) }
            webView?.loadUrl(String.format(navigateScriptFormat, escapedQuery))
        } else {
            webView?.loadUrl(url)
            pendingUrl = null
        }
        // The loading bar is shown after either kind of load. showNetworkError hides it again.
        loadingBar?.visibility = View.VISIBLE
    }

    fun reportSearchEvent(searchSource: String) {
        // Same counting logger as SearchMediaFragment.reportOnlineSearch, but with the fragment's
        // own query fields. searchFrom is lowercased in the default locale, and an empty query is
        // sent as null.
        Analytics3.logSearchWithCount(
            searchSource,
            query.takeIf { it.isNotEmpty() },
            queryFrom,
            searchFrom.lowercase(Locale.getDefault()),
            originalQuery,
            arguments?.getInt("index"),
        )
    }

    /**
     * Does nothing once the fragment has no activity. A URL without a video id, or one whose media
     * cannot be resolved, ends with a "media is null" report and no playback.
     */
    fun playMedia(url: String) {
        val activity = activity ?: return

        val timing = AppVersions.getDrawOverlaysConfig().configKey

        // The labelled run lets return@permissionCheck leave only the permission block and go on
        // to playback, while a plain return ends playMedia.
        run permissionCheck@{
            // The whole block runs only when the app cannot draw overlays and the configured
            // timing is "before_play".
            if (!AppUtils4.canDrawOverlays(activity) && "before_play" == timing) {
                val prefs = AppUtils2.getPrefs(
                    LarkPlayerApplication.getAppContext(),
                    "permission_config"
                )
                val mmkv = prefs.mmkv
                val permissionShowTiming: String = mmkv.getString("permission_show_timing", "") ?: ""
                val permissionConfigDate: String = mmkv.getString("permission_config_date", "") ?: ""
                val dateStr = FormatUtils.formatDate(System.currentTimeMillis())
                val currentTiming = AppVersions.getDrawOverlaysConfig().configKey

                // 重置权限配置
                if (permissionShowTiming != currentTiming
                    || permissionConfigDate != dateStr
                ) {
                    prefs.putInt("permission_show_times_local", 0)
                    prefs.putInt("permission_show_times_online", 0)
                    prefs.putString("permission_show_timing", currentTiming)
                    prefs.putString("permission_config_date", dateStr)
                    prefs.apply()
                }

                val overlaysConfig = AppVersions.getDrawOverlaysConfig()
                val configMmkv = AppUtils2.getPrefs(
                    LarkPlayerApplication.getAppContext(),
                    "permission_config"
                ).mmkv

                // 处理权限请求
                val timesLocal = configMmkv.getInt("permission_show_times_local", 0)
                val timesOnline = configMmkv.getInt("permission_show_times_online", 0)

                when (timing) {
                    "exit_player_page" -> {
                        PlaybackManager2.getCurrentMedia()
                    }

                    "enter_player_page" -> {
                        if (PlaybackManager2.getCurrentMedia() != null) {
                            val permissionRequired =
                                if (timesOnline >= overlaysConfig.onlineLimit
                                    && overlaysConfig.onlineLimit >= 0
                                ) {
                                    if (timesLocal >= overlaysConfig.localLimit) {
                                        return@permissionCheck
                                    }
                                    AppVersions.grantPermissionIfNeeded(
                                        activity,
                                        "permission_show_times_local",
                                        timesLocal + 1,
                                        OverlayPermissionAction(activity, 1)
                                    )
                                } else {
                                    AppVersions.grantPermissionIfNeeded(
                                        activity,
                                        "permission_show_times_online",
                                        timesOnline + 1,
                                        OverlayPermissionAction(activity, 0)
                                    )
                                }
                            if (permissionRequired) {
                                pendingPlayUrl = url
                                reportPlayError(noOverlayPermissionMsg)
                                return
                            }
                        }
                    }

                    "before_play" -> {
                        // The permission dialog is shown and the URL is parked in pendingPlayUrl.
                        // playMedia then returns without playing, so the next MusicPlayEvent can
                        // retry.
                        if (!AppUtils4.canDrawOverlays(activity)) {
                            DrawOverPermissionUtil.showPermissionDialog(
                                activity,
                                ResultHandler.BOOLEAN_CONSUMER
                            )
                            pendingPlayUrl = url
                            reportPlayError(noOverlayPermissionMsg)
                            return
                        }
                    }
                }
            }
        }

        // Being offline only reports the error and shows a toast; playback is still attempted
        // afterwards.
        if (!NetworkStateHelper.isNetworkConnected(activity)) {
            reportPlayError(noNetworkMsg)
            ToastUtils.showShortToast(R.string.network_check_tips)
        }

        var mediaWrapper: MediaWrapper? = null
        val videoId = ActivityUtils.extractVideoId(url)
        if (!TextUtils.isEmpty(videoId)) {
            // Existing media is looked up first by the URL string and then by the parsed Uri. A
            // new MediaWrapper is built only when both lookups fail.
            mediaWrapper = PlaylistManager.getMediaByPath(url)
            if (mediaWrapper == null) {
                val uri = Uri.parse(url)
                mediaWrapper = PlaylistManager.getMediaByUri(uri)
                if (mediaWrapper == null) {
                    val coverUrl = String.format(thumbnailUrlFormat, videoId)
                    uri.toString()
                    SystemUtils.isDebugLoggerEnabled()
                    // The new wrapper keeps the URL as its path and Uri and gets type 1, zero
                    // length and empty metadata strings. The thumbnail built from the video id
                    // becomes its cover.
                    mediaWrapper = MediaWrapper(uri.toString()).apply {
                        this.videoId = videoId
                        type = 1
                        this.uri = uri
                        if (TextUtils.isEmpty(title)) {
                            title = ""
                        }
                        artist = ""
                        albumName = ""
                        setLength(0L)
                        albumArtist = ""
                        type = 1
                        this.coverUrl = coverUrl
                        albumName = ""
                    }
                }
            }
        }
        if (mediaWrapper == null) {
            reportPlayError(mediaNullMsg)
            return
        }
        // MainActivity is started before the media is queued, and the media is tagged "web_search"
        // as its source.
        NavigationUtils.startMainWithIntent(
            activity,
            Intent(activity, MainActivity::class.java),
            "web_search",
            null,
            null,
            false,
            false
        )
        mediaWrapper.sourceName = "web_search"
        try {
            // Any exception from the service is passed to PlaybackManager2.reportError and not
            // rethrown.
            PlaybackManager2.getService("insertItemAndPlay").playNextMedia(mediaWrapper, true)
        } catch (e: Exception) {
            PlaybackManager2.reportError(e)
        }
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // The web view is made visible and resumed every time visible tracking starts.
        webView?.visibility = View.VISIBLE
        webView?.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_search
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press only while the web view has history to go back to. Otherwise the
        // caller handles it.
        if (webView != null && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        webView = rootView?.findViewById(R.id.web_view_search)
        webView?.setBackgroundColor(resources.getColor(R.color.transparent))

        // 设置背景色
        val bgColor = AppHelper2.resolveThemeColor(
            mActivity.theme,
            BaseR.attr.bg_main
        )
        webView?.background = ColorDrawable(bgColor)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        val ctx = context
        val view = webView
        // Accessibility is unregistered only when both the context and the web view still exist.
        if (ctx != null && view != null) {
            unregisterWebViewAccessibility(ctx, view)
        }
        if (webView != null) {
            // The web view is detached from its parent and its key listener, chrome client and
            // children are cleared before destroy(), so a destroyed view is not left in the
            // hierarchy.
            if (webView?.parent != null && webView?.parent is ViewGroup) {
                (webView?.parent as ViewGroup?)!!.removeView(webView)
            }
            webView?.setOnKeyListener(null)
            webView?.webChromeClient = null
            webView?.removeAllViews()
            webView?.destroy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MusicPlayEvent) {
        // The pending URL is cleared before the retry, so it is replayed at most once per parking.
        // If the permission still blocks it, playMedia parks it again.
        val url = pendingPlayUrl
        if (url != null) {
            pendingPlayUrl = null
            playMedia(url)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and DOM storage let the page run the navigate script. Media may autoplay
        // without a user gesture.
        webView?.settings?.apply {
            javaScriptEnabled = true  // 启用JavaScript
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
        }

        // Both clients receive this fragment; the chrome client also gets the value 1.
        webView?.webChromeClient = HybridWebChromeClient(this, 1)
        webView?.webViewClient = SearchWebViewClient(this)
    }

    override fun refreshList() {
        // Offline, only the no-network view is shown and the page is left as it is.
        if (!NetworkStateHelper.isNetworkConnected(context)) {
            showStateView(R.id.list_no_network_tips_view, true)
            return
        }
        // Refresh first steps back in web history. Only with no history does it reload
        // searchQuery, and since fromEvent is false that is always a full URL load.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            loadSearchResults(searchQuery, false)
            reportSearchEvent("youtube_start")
            SystemUtils.isDebugLoggerEnabled()
        }
        webView?.visibility = View.VISIBLE

        showStateView(R.id.list_no_network_tips_view, false)
    }

}
