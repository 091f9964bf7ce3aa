package app.core;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * Puts pages into the web views of the app's web screens.
 */
public class WebViewController {
    /** Shows content, an HTML page, in webView. */
    public static Object run(WebViewController controller, WebView webView, String content) {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        return Unit.INSTANCE;
    }
}
