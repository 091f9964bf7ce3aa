/*
 * Builds a hybrid bridge around a WebView supplied by a subclass when the fragment's view is
 * created, then passes lifecycle changes, activity results and back presses to it. onViewCreated
 * reads the "url" argument, calls initViews, asks getWebView for a view and creates a
 * BuildinHybridImpl through HybridCreator. It then lets initHybridImpl and configureHybrid add
 * handlers and listeners, and installs web and chrome clients that share one dispatcher before
 * loading the page. The hybrid field stays null unless that sequence succeeds, so every forwarding
 * call is skipped when no WebView was produced.
 */
package com.tordevio.larkplayer.feature.web.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import app.core.DefaultWebViewCallback
import app.core.HybridCreator
import app.core.HybridWebViewClient
import app.core.WebViewChromeClient
import app.core.WebViewClientDispatcher
import app.core.WebViewConfigurator
import com.tordevio.hybrid.BaseHybrid
import com.tordevio.hybrid.event.MBack
import com.tordevio.larkplayer.feature.web.hybrid.BuildinHybridImpl
import com.tordevio.v4.gui.base.BaseFragment

abstract class BaseHybridWebViewFragment : BaseFragment() {
  /**
   * Null until onViewCreated finishes creating a hybrid, and each lifecycle forward below checks
   * it before use.
   */
  var hybrid: WebViewConfigurator? = null
  @JvmField var url: String? = null
  @JvmField
  var webView: WebView? = null

  open fun initViews() {}

  open fun getPageType(): String? = null

  final override fun getPageName(): String? = null

  /**
   * Adds the media handler and then the download handler, and calls onRegister on the download
   * handler only after it is added; does nothing when the fragment is not attached to an activity.
   */
  open fun initHybridImpl(buildinHybridImpl: BuildinHybridImpl) {
    val activity = activity ?: return
    val webView = buildinHybridImpl.webView
    buildinHybridImpl.mediaHandler = buildinHybridImpl.createMediaHandler(webView, activity)
    buildinHybridImpl.addHandler(buildinHybridImpl.mediaHandler)
    buildinHybridImpl.downloadHandler =
      buildinHybridImpl.createDownloadHandler(webView, activity)
    buildinHybridImpl.addHandler(buildinHybridImpl.downloadHandler)
    buildinHybridImpl.downloadHandler.onRegister()
  }

  /**
   * Called after the web and chrome clients are installed but before the two default listeners are
   * added, so listeners added by a subclass join the dispatcher ahead of them.
   */
  open fun configureHybrid(dispatcher: WebViewClientDispatcher) {}

  final override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results reach the page only once a hybrid exists; the configurator is cast to BaseHybrid to
    // reach its activity event.
    hybrid?.let {
      (it as BaseHybrid).activityEvent.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onBackPressed(): Boolean {
    // With no hybrid the press is not consumed, so the host handles it.
    val baseHybrid = hybrid as BaseHybrid? ?: return false
    // Ignore back presses that come from inside the MBack event
    val stackTraceElementList = Thread.currentThread().stackTrace
    // If any frame on the current call stack belongs to the MBack class, the press was started by
    // the hybrid's own back event, so it is not passed back into the hybrid.
    stackTraceElementList.forEach {
      if (TextUtils.equals(it.className, MBack::class.java.name)) {
        return false
      }
    }
    // Otherwise the hybrid's back event decides whether the press was consumed.
    return baseHybrid.backEvent.onBackPressed()
  }

  final override fun endVisibleTracking() {
    super.endVisibleTracking()
    hybrid?.onPause()
  }

  final override fun startVisibleTracking() {
    super.startVisibleTracking()
    hybrid?.onResume()
  }

  final override fun onDestroy() {
    super.onDestroy()
    hybrid?.onDestroy()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val arguments = arguments
    url = arguments?.getString("url")

    initViews()

    // Destroys any hybrid left from an earlier view creation before building a new one, so a
    // recreated view never keeps the old bridge.
    hybrid?.onDestroy()
    hybrid = null
    val wv = getWebView()
    if (null != wv) {
      // Any failure during creation is rethrown as IllegalArgumentException, so the fragment fails
      // instead of running without a bridge.
      val creator = try {
        HybridCreator(
          BuildinHybridImpl::class.java,
        ).create(WebView::class.java, wv) as WebViewConfigurator
      } catch (e: Exception) {
        e.printStackTrace()
        throw IllegalArgumentException(
          "HybridUtil-The create progress should be OK!!!",
          e
        )
      }

      (creator as? BuildinHybridImpl)?.let {
        // Only a BuildinHybridImpl receives the media and download handlers.
        initHybridImpl(it)
      }

      // Both clients are built with this same dispatcher, so listeners added below are registered
      // once for both.
      val dispatcher = WebViewClientDispatcher()
      wv.webViewClient = HybridWebViewClient(creator, dispatcher)
      wv.webChromeClient = WebViewChromeClient(creator, dispatcher)
      configureHybrid(dispatcher)
      dispatcher.addListener(
        DefaultWebViewCallback()
      )
      dispatcher.addListener(
        WebViewClientDispatcher(this, 1)
      )
      hybrid = creator
    }

    this.webView = wv
    // A missing url argument becomes an empty string and is stored back in url; when getWebView
    // returned null nothing is loaded.
    val pageUrl = url ?: ""
    url = pageUrl
    wv?.loadUrl(pageUrl)
  }

  abstract fun getWebView(): WebView?

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
