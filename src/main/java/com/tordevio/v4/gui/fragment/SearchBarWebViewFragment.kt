/*
 * A web content fragment for the "trending" page that inflates its own layout by hand into a
 * binding holding a swipe-refresh layout and the web content view. onCreateView must run first,
 * because viewbinding is lateinit and both getWebContent and onActivityCreated read it.
 * Pull-to-refresh goes to RefreshAction, the web view takes its background from the theme once
 * ready, and notifyChanged logs a navigation to "/audio/discover/". The class is open so
 * subclasses can override these hooks.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.tordevio.larkplayer.feature.web.ui.HybridWebViewNoCrashFragment
import com.tordevio.larkplayer.feature.web.webview.BaseWebViewCompatContent
import com.tordevio.larkplayer.feature.web.webview.CustomWebViewContent
import com.tordevio.larkplayer.module.base.widget.CompatHSwipeRefreshLayout
import com.bratevia.base.R as BaseR
import app.core.Analytics2
import app.core.PlaybackChangeListener
import app.core.RefreshAction
import app.core.SearchBarWebViewBinding
import app.core.resolveThemeColor
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class SearchBarWebViewFragment : HybridWebViewNoCrashFragment(), PlaybackChangeListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewbinding: SearchBarWebViewBinding

    override fun getPageType(): String = "trending"

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // RefreshAction receives this fragment and the code 0.
        viewbinding.swipeRefreshLayout.setOnRefreshListener(RefreshAction(this, 0))

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The same layout that onCreateView inflates directly.
     */
    override fun getLayoutId(): Int = R.layout.fragment_searchbar_webview

    override fun getWebContent(): BaseWebViewCompatContent? = viewbinding.webViewContent

    override fun onWebViewReady(webView: WebView) {
        activity?.let {
            // Resolves bg_main from the activity theme; with no attached activity the web view
            // keeps its background.
            webView.setBackgroundColor(it.theme.resolveThemeColor(BaseR.attr.bg_main))
        }
    }

    override fun notifyChanged() {
        Analytics2.getInstance().navigate("/audio/discover/", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_searchbar_webview, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.swipe_refresh_layout
        // Views are looked up in order, and the first one missing stops the binding, so missingId
        // names it in the exception; for example a layout with the refresh view but no
        // webView_content reports webView_content.
        val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, missingId) as CompatHSwipeRefreshLayout?
        if (swipeRefreshLayout != null) {
            missingId = R.id.webView_content
            val webViewContent = ViewBindings.findChildViewById<View>(view, missingId) as CustomWebViewContent?
            if (webViewContent != null) {
                // Assumes the layout root is a CoordinatorLayout; any other root throws
                // ClassCastException.
                val root = view as CoordinatorLayout
                viewbinding = SearchBarWebViewBinding(root, swipeRefreshLayout, webViewContent)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
