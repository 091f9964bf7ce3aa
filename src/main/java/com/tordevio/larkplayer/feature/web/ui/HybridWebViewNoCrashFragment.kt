/*
 * Replaces a placeholder view in the layout with a real WebView, or with an error view when none
 * can be made, and reports the failure. initViews stores the placeholder. getWebView then performs
 * the swap at the placeholder's index, keeping its layout params and id, and passes a created view
 * to onWebViewReady. A null result calls handleWebViewCrash.
 */
package com.tordevio.larkplayer.feature.web.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.core.AnalyticsTracker
import com.tordevio.larkplayer.feature.web.webview.BaseWebViewCompatContent

abstract class HybridWebViewNoCrashFragment : BaseHybridWebViewFragment() {
  @JvmField
  var webContent: BaseWebViewCompatContent? = null

  override fun initViews() {
    webContent = getWebContent()
  }

  abstract fun getWebContent(): BaseWebViewCompatContent?

  abstract fun getLayoutId(): Int

  final override fun getWebView(): WebView? {
    var webView: WebView? = null

    // Skipped when the placeholder is missing or has no ViewGroup parent, which leaves webView
    // null and reports a crash.
    webContent?.let { webContent ->
      val parent = webContent.parent as? ViewGroup ?: return@let

      webView = webContent.createWebView()
      webView?.let {
        // put the web view in the placeholder's position
        val index = parent.indexOfChild(webContent)
        // removeViewInLayout does not request a layout before the new view takes the same index;
        // the copied id keeps later lookups by that id pointing at the new view.
        parent.removeViewInLayout(webContent)
        webContent.layoutParams?.let { params ->
          parent.addView(it, index, params)
        } ?: kotlin.run {
          parent.addView(it, index)
        }
        it.id = webContent.id

        webContent.mWebView = it
      } ?: run {
        // Clearing mWebView makes the check below skip onWebViewReady; if no error view can be
        // made, the placeholder stays where it is.
        webContent.mWebView = null
        // if webView is null, create error view
        val errorView = webContent.createErrorView() ?: return@let
        val index = parent.indexOfChild(webContent)
        parent.removeViewInLayout(webContent)
        val params = webContent.layoutParams
        if (params != null) {
          parent.addView(errorView, index, params)
        } else {
          parent.addView(errorView, index)
        }
        errorView.id = webContent.id
      }
    }

    if (webContent?.mWebView != null) {
      webContent?.mWebView?.let {
        onWebViewReady(it)
        webView = it
      }
    }

    if (webView == null) {
      handleWebViewCrash()
    }

    return webView
  }

  open fun onWebViewReady(webView: WebView) {}

  /**
   * Inflates without a parent, so the fragment manager attaches the returned view itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(getLayoutId(), null)

  /**
   * Records a webview_crash event with the url and the page type, using empty strings when either
   * is null.
   */
  open fun handleWebViewCrash() {
    val pageUrl = url
    val pageType = getPageType()
    AnalyticsTracker.trackEvent(
      "watch",
      "webview_crash",
      pageUrl ?: "",
      pageType ?: "",
      1L
    )
  }
}
