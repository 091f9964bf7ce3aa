/*
 * Abstract view base that holds a nullable WebView slot; subclasses must build the WebView and may
 * supply an error view, which defaults to null.
 */
package com.tordevio.larkplayer.feature.web.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

abstract class BaseWebViewCompatContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mWebView: WebView? = null

    abstract fun createWebView(): WebView?

    open fun createErrorView(): View? = null
}
