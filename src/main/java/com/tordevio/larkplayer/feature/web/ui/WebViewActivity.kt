/*
 * Hosts a single BaseWebViewFragment for a url taken from the intent and gives back presses to it
 * first. On a fresh start it resolves the url, copies every intent extra into the fragment's
 * arguments and adds the fragment. After recreation it reuses the fragment the manager restored.
 */
package com.tordevio.larkplayer.feature.web.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.IntentHandler2
import app.core.MiniPlayerController
import app.core.NavigationUtils
import app.core.ViewUtils
import com.tordevio.v4.gui.base.BaseMusicActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class WebViewActivity : BaseMusicActivity(), IntentHandler2 {
  var webFragment: BaseWebViewFragment? = null

  final override fun getRouter(): MiniPlayerController? = null

  final override fun reset() = ViewUtils.collapseToMiniPlayer(this)

  final override fun handleIntent2(intent: Intent?) = false

  final override fun onCreate(savedInstanceState: Bundle?) {
    window.setBackgroundDrawable(null)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_buildid_webview)
    val restored = supportFragmentManager.findFragmentById(R.id.container) as? BaseWebViewFragment
    // The restored fragment is reused only when state is being restored, so a second fragment is
    // not added to the container.
    if (savedInstanceState != null && restored != null) {
      webFragment = restored
      return
    }

    val stringExtra = intent.getStringExtra("url")
    // The "url" extra, resolved with its params, is preferred over the intent's data string; with
    // neither, no fragment is added.
    val url = (if (stringExtra != null) {
      NavigationUtils.resolveUrlWithParams(this, stringExtra)
    } else {
      intent.dataString
    }) ?: return
    val parsedUrl = Uri.parse(url).toString()

    val fragment = BaseWebViewFragment()
    // Extras are copied first and the url is put last, so the parsed url replaces any raw "url"
    // extra.
    val arguments = fragment.arguments ?: Bundle()
    intent.extras?.let {
      arguments.putAll(it)
    }
    arguments.putString("url", parsedUrl)
    fragment.arguments = arguments

    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.add(R.id.container, fragment, null)
    fragmentTransaction.commit()
    webFragment = fragment
  }

  final override fun onBackPressed() {
    // The fragment consumes the press when it returns true; otherwise the default activity
    // handling runs.
    if (webFragment?.onBackPressed() == true) {
      return
    }
    super.onBackPressed()
  }
}
