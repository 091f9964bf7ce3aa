/*
 * Chrome client that hands progress and title events to its parent first, then to an optional
 * listener. A null listener is skipped.
 */
package app.core;

import android.webkit.WebView;

public final class WebViewChromeClient extends HybridWebChromeClient {
    public final WebViewCallback listener;

    public WebViewChromeClient(WebViewConfigurator webViewConfigurator, WebViewClientDispatcher webViewClientDispatcher) {
        super(webViewConfigurator);
        this.listener = webViewClientDispatcher;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // The parent runs first, so its own progress handling is done before the listener sees the
        // value.
        super.onProgressChanged(webView, i);
        SystemUtils.isDebugLoggerEnabled();
        WebViewCallback c = this.listener;
        if (c != null) {
            c.onProgressChanged(webView, i);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        SystemUtils.isDebugLoggerEnabled();
        WebViewCallback c = this.listener;
        if (c != null) {
            c.onReceivedTitle(webView, str);
        }
    }
}
