package app.core;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * The base class handles each page event first, then it is forwarded to the optional listener.
 * A link that the base class takes over as a bridge call never reaches the listener.
 */
public final class HybridWebViewClient extends HybridWebClient {
    public final WebViewCallback listener;

    public HybridWebViewClient(WebViewConfigurator configurator, WebViewClientDispatcher dispatcher) {
        super(configurator);
        this.listener = dispatcher;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return listener != null && listener.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }
}
