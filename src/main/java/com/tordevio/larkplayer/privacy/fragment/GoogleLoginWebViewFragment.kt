/*
 * Hosts a Google accounts sign-in page in a WebView built in code. On view creation it saves a
 * session cookie header, expires every stored cookie for the accounts domain and loads the sign-in
 * URL. Pressing back with no history left writes the saved header back and syncs. showError swaps
 * the WebView with a retry view that reloads the last URL.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.appcompat.widget.Toolbar
import com.tordevio.larkplayer.feature.web.webview.NoCrashWebView
import app.core.GoogleLoginWebViewClient
import app.core.GoogleLoginWebviewBinding
import app.core.HybridWebChromeClient
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class GoogleLoginWebViewFragment : BasePrivacyFragment() {

    lateinit var viewBinding: GoogleLoginWebviewBinding

    private var webView: NoCrashWebView? = null
    private val blankUrl = "about:blank"
    var currentUrl: String? = null
    var email = ""
    val loginUrl = "https://accounts.google.com/signin/v2/identifier?"
    /**
     * Built in onViewCreated and written back in onBackPressed. It stays empty if the domain had
     * no cookies when the view was created.
     */
    private var cookieHeader = ""

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    override fun getToolbar(): Toolbar? {
        return viewBinding.toolBar
    }

    /**
     * Back first walks the WebView history. Only when no history is left does it restore the
     * cookie header and return false, so the press is handled elsewhere.
     */
    override fun onBackPressed(): Boolean {
        return if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            true
        } else {
            CookieManager.getInstance()?.setCookie("https://accounts.google.com", cookieHeader)
            CookieSyncManager.getInstance().sync()
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = GoogleLoginWebviewBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        val parent = webView?.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
        webView?.removeAllViews()
        webView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, calling toString() on null stores the text
        // "null", not an empty string.
        email = arguments?.getString("key.save_email").toString()

        viewBinding.progressBar.max = 100
        viewBinding.toolBar.setTitle(R.string.forgot_password)
        context?.let {
            val nWebView = NoCrashWebView(it)
            viewBinding.webContainer.addView(nWebView, -1, -1)
            webView = nWebView
            val startTime = System.currentTimeMillis()
            context
            nWebView.settings.javaScriptEnabled = true
            nWebView.webViewClient = GoogleLoginWebViewClient(this, nWebView)
            nWebView.webChromeClient = HybridWebChromeClient(this, 2)
            viewBinding.errorLayout.errorView.setOnClickListener {
                showError(false)
                loadUrl(currentUrl ?: loginUrl)
            }
            val fCookies = CookieManager.getInstance().getCookie("https://accounts.google.com")
            // Built before the clearing loop below, so it reflects whether cookies existed, not
            // their values.
            cookieHeader = if (!TextUtils.isEmpty(fCookies)) {
                "${String.format("JSESSIONID=%s", "INPUT YOUR JSESSIONID STRING")}${String.format(
                    ";domain=%s",
                    "INPUT YOUR DOMAIN STRING"
                )}${String.format(";path=%s", "INPUT YOUR PATH STRING")}"
            } else {
                ""
            }
            CookieSyncManager.createInstance(it)
            val instance = CookieManager.getInstance()
            val cookies = instance?.getCookie("https://accounts.google.com")
            if (cookies != null) {
                // Expire every cookie currently stored for the Google accounts domain
                for (cookie in cookies.split(";").toTypedArray()) {
                    val parts = cookie.split("=").toTypedArray()
                    instance.setCookie(
                        "https://accounts.google.com",
                        "${parts[0].trim()}=; Expires=Wed, 31 Dec 2015 23:59:59 GMT"
                    )
                }
            }
            CookieSyncManager.getInstance().sync()
            loadUrl(loginUrl)
        }
    }

    /**
     * A request for about:blank never replaces currentUrl, and the WebView always loads
     * currentUrl. So after loginUrl, loadUrl("about:blank") loads loginUrl again. The progress bar
     * restarts at 0 of 100 for each load.
     */
    fun loadUrl(url: String) {
        if (!TextUtils.equals(url, blankUrl)) {
            currentUrl = url
        }
        webView?.loadUrl(currentUrl.toString())
        viewBinding.progressBar.progress = 0
    }

    /**
     * The WebView and the error view always get opposite values, 8 and 0, so they never share the
     * same visibility. The WebView call is skipped while it is null.
     */
    fun showError(isShow: Boolean) {
        if (isShow) {
            webView?.visibility = 8
            viewBinding.errorLayout.errorView.visibility = 0
        } else {
            viewBinding.errorLayout.errorView.visibility = 8
            webView?.visibility = 0
        }
    }
}
