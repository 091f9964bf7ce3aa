/*
 * Connects a WebView's navigation, loading and error callbacks to the owning search fragment. Each
 * navigation request stores its URL in the fragment's pendingUrl. Any resource request whose URL
 * contains the fragment's youtubeWatchHost is passed to the fragment on the UI thread, while the
 * WebView still loads it normally. A page start hides the loading bar and stamps lastSearchTime.
 * Load, HTTP and SSL errors send a "code:text" failure string to the fragment, and SSL errors ask
 * the user through a dialog whether to continue. A lost renderer causes the WebView to be detached
 * and destroyed.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.search.SearchWebViewFragment;

import java.util.Locale;
import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SearchWebViewClient extends WebViewClient {
    /**
     * The fragment is read and written from every callback, including shouldInterceptRequest,
     * which WebView calls off the UI thread.
     */
    public final SearchWebViewFragment fragment;

    public SearchWebViewClient(SearchWebViewFragment searchWebViewFragment) {
        this.fragment = searchWebViewFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        this.fragment.pendingUrl = str;
        // Only the URL is recorded; super's result leaves the navigation to the default client,
        // which loads it in this WebView.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // String.valueOf turns a missing request into the text "null", so pendingUrl is never set
        // to a Java null here.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        this.fragment.pendingUrl = url;
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        CharSequence charSequence = str;
        // A null URL, or one that does not mention youtubeWatchHost, gets the default handling.
        if (charSequence == null || !StringUtils.contains(charSequence, this.fragment.youtubeWatchHost, false)) {
            return super.shouldInterceptRequest(webView, str);
        }
        if (StringUtils.contains(charSequence, this.fragment.youtubeWatchHost, false)) {
            SearchWebViewFragment searchWebViewFragment = this.fragment;
            FragmentActivity activity = searchWebViewFragment.getActivity();
            if (activity != null) {
                // Work is posted with runOnUiThread because this runs on a background thread; if
                // the fragment has no activity, the URL is dropped.
                activity.runOnUiThread(new DispatchRunnable(23, searchWebViewFragment, str));
            }
        }
        // Returning null lets the WebView fetch the resource itself, so a matching request is
        // observed rather than replaced.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // This follows the same routing as the String overload, but tests the text form of the
        // request's URL.
        CharSequence url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!StringUtils.contains(url, this.fragment.youtubeWatchHost, false)) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        String requestUrl = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        CharSequence charSequence = requestUrl;
        if (StringUtils.contains(charSequence, this.fragment.youtubeWatchHost, false)) {
            SearchWebViewFragment searchWebViewFragment = this.fragment;
            FragmentActivity activity = searchWebViewFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new DispatchRunnable(23, searchWebViewFragment, requestUrl));
            }
        }
        return null;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        System.currentTimeMillis();
        long lastSearchTime = this.fragment.lastSearchTime;
        SystemUtils.isDebugLoggerEnabled();
        super.onPageFinished(webView, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        View loadingBar = this.fragment.loadingBar;
        if (loadingBar != null) {
            // 8 is View.GONE, so the loading bar disappears as soon as any page starts.
            loadingBar.setVisibility(8);
        }
        // Marks when the current page load began; onPageFinished reads this value back.
        this.fragment.lastSearchTime = System.currentTimeMillis();
        System.currentTimeMillis();
        SystemUtils.isDebugLoggerEnabled();
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // From API 23 the request-based overload handles errors and its super forwards here.
        if (Build.VERSION.SDK_INT < 23) {
            SearchWebViewFragment.showNetworkError(this.fragment, i, webView);
            // For example, code -2 with the description "host lookup" produces the report "-2:host
            // lookup".
            SearchWebViewFragment.reportSearchFailure(this.fragment, i + ":" + str);
        }
        SystemUtils.isDebugLoggerEnabled();
        SystemUtils.isDebugLoggerEnabled();
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // A null error passes a null code to showNetworkError, and the report text becomes
        // "null:null".
        SearchWebViewFragment.showNetworkError(this.fragment, webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null, webView);
        SearchWebViewFragment searchWebViewFragment = this.fragment;
        StringBuilder message = new StringBuilder().append(webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null).append(':');
        SearchWebViewFragment.reportSearchFailure(searchWebViewFragment, message.append(webResourceError != null ? webResourceError.getDescription() : null).toString());
        Objects.toString(webResourceError != null ? webResourceError.getDescription() : null);
        SystemUtils.isDebugLoggerEnabled();
        if (webResourceError != null) {
            webResourceError.getErrorCode();
        }
        SystemUtils.isDebugLoggerEnabled();
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        SystemUtils.isDebugLoggerEnabled();
        // HTTP errors hide the loading bar and report the failure but do not call
        // showNetworkError.
        View loadingBar = this.fragment.loadingBar;
        if (loadingBar != null) {
            loadingBar.setVisibility(8);
        }
        SearchWebViewFragment searchWebViewFragment = this.fragment;
        // For example, status 404 with the reason "Not Found" produces the report "404:Not Found".
        StringBuilder message = new StringBuilder().append(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null).append(':');
        SearchWebViewFragment.reportSearchFailure(searchWebViewFragment, message.append(webResourceResponse != null ? webResourceResponse.getReasonPhrase() : null).toString());
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        SystemUtils.isDebugLoggerEnabled();
        // The report carries the failing URL after a fixed prefix, or "null" when no SslError is
        // given.
        SearchWebViewFragment.reportSearchFailure(this.fragment, new StringBuilder("onReceivedSslError:").append(sslError != null ? sslError.getUrl() : null).toString());
        View loadingBar = this.fragment.loadingBar;
        if (loadingBar != null) {
            loadingBar.setVisibility(8);
        }
        FragmentActivity activity = this.fragment.getActivity();
        // Super is not called, so every path must resolve the handler itself: each branch that
        // shows no dialog cancels, leaving no load pending.
        if (activity != null && !activity.isFinishing()) {
            String string = activity.getString(R.string.btn_continue);
            Locale locale = Locale.getDefault();
            // Button labels are upper-cased with the device's default locale.
            String upperCase = string.toUpperCase(locale);
            String string2 = activity.getString(R.string.cancel);
            Locale locale2 = Locale.getDefault();
            String upperCase2 = string2.toUpperCase(locale2);
            // Both buttons hand the handler to SslErrorDialogListener, and dismissing the dialog,
            // for example with the back key, cancels the load.
            Dialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Dialog).setView(R.layout.alert_dialog_base).setMessage(activity.getString(R.string.ssl_error_message)).setPositiveButton(upperCase, new SslErrorDialogListener(sslErrorHandler, 0)).setNegativeButton(upperCase2, new SslErrorDialogListener(sslErrorHandler, 1)).setOnCancelListener(d -> sslErrorHandler.cancel()).create();
            if (!activity.isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    // show() can throw when the window is no longer usable; the exception is
                    // reported and the load is cancelled.
                    SystemUtils.reportCaughtException(e);
                    sslErrorHandler.cancel();
                }
            } else {
                sslErrorHandler.cancel();
            }
        } else {
            sslErrorHandler.cancel();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        ViewParent parent;
        ViewGroup viewGroup = null;
        if (webView != null) {
            parent = webView.getParent();
        } else {
            parent = null;
        }
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        // A WebView cannot be reused after its renderer is gone, so it is detached from its parent
        // and then destroyed.
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        if (webView != null) {
            webView.destroy();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            StringBuilder sb = new StringBuilder("SearchWebViewFragment.onRenderProcessGone: ");
            // didCrash is true when the renderer crashed and false when the system killed it, for
            // example to reclaim memory.
            sb.append(renderProcessGoneDetail != null ? Boolean.valueOf(renderProcessGoneDetail.didCrash()) : null);
            SystemUtils.reportCaughtException(new IllegalStateException(sb.toString()));
        }
        // Returning true tells WebView the loss was handled; returning false would let it
        // terminate the app process.
        return true;
    }
}
