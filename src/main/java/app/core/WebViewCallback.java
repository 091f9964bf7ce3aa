/*
 * Declares the page hooks a WebView host receives: load start and finish, load errors, URL
 * override decisions, progress changes and new titles, each with its WebView.
 */
package app.core;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallback {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onProgressChanged(WebView view, int progress);

    void onPageFinished(WebView view, String url);

    void onReceivedTitle(WebView view, String title);
}
