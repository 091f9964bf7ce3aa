package app.core;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * The page's bridge to native code: the handlers and events that a page reaches by host name,
 * all bound to one WebView.
 */
public final class JsBridge {
    public WebView webView;
    private final HashMap<String, WebViewBridge2> handlers = new HashMap<>();

    public void register(String key, WebViewBridge2 handler) {
        handlers.put(key, handler);
    }

    /** The handler registered under the host, or null. */
    public WebViewBridge2 get(String host) {
        return handlers.get(host);
    }

    /** Lets every handler release what it holds and forgets them all. */
    public void clear() {
        for (WebViewBridge2 handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        webView = null;
    }
}
