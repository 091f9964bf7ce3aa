package app.core;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * The callback that a hybrid page always has: it takes no event for itself and leaves every link
 * to the WebView.
 */
public class DefaultWebViewCallback implements WebViewCallback {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
