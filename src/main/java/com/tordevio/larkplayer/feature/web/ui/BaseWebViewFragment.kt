/*
 * Defines a concrete web page fragment that puts a toolbar, a progress bar, a retry view and a
 * share button around a WebView placeholder. It styles the toolbar and status bar from flag bits
 * read from the page url. It adds statusHandler to the hybrid dispatcher and registers itself with
 * JsonStore when its view is created. It unregisters from the event bus when the view is
 * destroyed. A MusicPlayEvent that reports playback triggers a page script callback, and back
 * presses are kept from the hybrid while the no-network view is showing.
 */
package com.tordevio.larkplayer.feature.web.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.core.BannerResources
import app.core.JsonStore
import app.core.AppHelper3
import app.core.SchemeFlags
import app.core.ScreenUtils
import app.core.SystemUtils
import app.core.WebFragmentClickListener
import app.core.WebViewClientDispatcher
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.feature.web.webview.BaseWebViewCompatContent
import com.tordevio.larkplayer.module.base.widget.LPImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class BaseWebViewFragment : HybridWebViewNoCrashFragment() {
  @JvmField var progressBar: ProgressBar? = null
  @JvmField var noNetworkView: View? = null
  var shareButton: LPImageView? = null
  /**
   * Listener built with this fragment and code 2; it reaches the dispatcher only through
   * configureHybrid.
   */
  val statusHandler: WebViewClientDispatcher =
    WebViewClientDispatcher(this, 2)

  override fun getLayoutId(): Int = R.layout.fragment_buildin_webview

  final override fun getPageType(): String = "other"

  /**
   * Runs from onViewCreated before the WebView is made; super.initViews stores the placeholder
   * that getWebView later replaces.
   */
  final override fun initViews() {
    super.initViews()
    setupToolbar()
    val view = view
    progressBar = view?.findViewById(R.id.progress_bar)
    noNetworkView = view?.findViewById(R.id.no_network_view)
    shareButton = view?.findViewById(R.id.iv_share)
    progressBar?.max = 100
    // The retry button and the share button use the same listener type, told apart by codes 0 and
    // 1, while the toolbar navigation uses code 2.
    var temp = view?.findViewById<View>(R.id.retry_btn)
    temp?.setOnClickListener(WebFragmentClickListener(this, 0))
    temp = shareButton
    temp?.setOnClickListener(WebFragmentClickListener(this, 1))
  }

  override fun configureHybrid(dispatcher: WebViewClientDispatcher) {
    dispatcher.addListener(statusHandler)
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    JsonStore.register(this)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  final override fun onDestroyView() {
    SystemUtils.unregisterEventBus(this)
    super.onDestroyView()
  }

  /**
   * While the no-network view is visible the press goes to the activity instead of the hybrid.
   */
  final override fun onBackPressed(): Boolean = if (noNetworkView?.visibility == View.VISIBLE) {
    false
  } else {
    super.onBackPressed()
  }

  /**
   * Runs on the main thread and acts only when playback is on. The script runs after 500 ms and
   * first checks that window.callbackObject exists, so a page without it is left untouched.
   * webView is read again inside the delayed block, so if it is null by then the call is skipped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: MusicPlayEvent) {
    if (event.playing) {
      webView?.postDelayed({
        webView?.evaluateJavascript(
          "window.callbackObject && window.callbackObject.onPlayerStateChanged();",
          null
        )
      }, 500)
    }
  }

  final override fun getWebContent(): BaseWebViewCompatContent? =
    view?.findViewById(R.id.webView_content)

  /**
   * Hides the progress bar after the crash is reported.
   */
  override fun handleWebViewCrash() {
    super.handleWebViewCrash()
    progressBar?.visibility = View.GONE
  }

  open fun setupToolbar() {
    // Nothing is styled when there is no url or the layout has no toolbar.
    val url = url ?: return
    val toolbar = view?.findViewById<Toolbar>(R.id.toolbar) ?: return
    // The toolbar is hidden by default: with no arguments, or when the hide flag is absent,
    // isHideToolBar is true.
    val isHideToolBar = arguments == null ||
            arguments?.getBoolean(
        "arg_key_should_hide_toolbar",
        true
      ) ?: true
    // Bit 8 of the url's scheme flags shows the toolbar even when the argument hides it; for flags
    // 9 the toolbar shows, and bit 1 also selects the applyStatusBar path below.
    val needShowToolbar =
      !isHideToolBar || SchemeFlags.getFlags(url) and 8 == 8

    if (needShowToolbar) {
      toolbar.visibility = View.VISIBLE
      toolbar.title = ""
      toolbar.setNavigationOnClickListener(WebFragmentClickListener(this, 2))
    } else {
      toolbar.visibility = View.GONE
    }
    val mainActivity = activity ?: return

    val bannerResources = BannerResources.themes
    val themeId = AppHelper3.getThemeId(mainActivity)
    val style = SchemeFlags.getFlags(url)
    // Bit 1 selects applyStatusBar with 1000; otherwise setLightStatusBar receives whether the
    // theme id equals 2000.
    if (style and 1 == 1) {
      ScreenUtils.applyStatusBar(mainActivity, null, 1000)
    } else {
      ScreenUtils.setLightStatusBar(mainActivity, themeId == 2000)
    }
    // Bit 2 is checked separately from bit 1; for example, flags 3 both apply the 1000 style and
    // hide the status bar.
    if (style and 2 == 2) {
      ScreenUtils.hideStatusBar(mainActivity)
    } else {
      ScreenUtils.showStatusBar(mainActivity, themeId == 2000)
    }
  }

  companion object {
    const val DEFAULT_FLAG2 = 0
  }
}
