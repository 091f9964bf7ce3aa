/*
 * Drives a sign-in page inside the fragment's WebView. When a page on the Google accounts host
 * finishes loading, it injects JavaScript that types the fragment's email into the identifier
 * field and clicks Next. When navigation starts toward the Google account-management host, it
 * stops loading, shows a success toast and finishes the activity with RESULT_OK. Load errors send
 * the fragment back to its login URL and show an error.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordevio.larkplayer.feature.web.webview.NoCrashWebView;
import com.tordevio.larkplayer.privacy.fragment.GoogleLoginWebViewFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GoogleLoginWebViewClient extends WebViewClient {
    public final GoogleLoginWebViewFragment fragment;
    public final WebView webView;

    public GoogleLoginWebViewClient(GoogleLoginWebViewFragment fragment, NoCrashWebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url != null) {
            GoogleLoginWebViewFragment fragment = this.fragment;
            if (StringUtils.startsWith(url, "https://accounts.google.com", false)) {
                // Fills the account into the sign-in form and submits it
                String escapedAccount = String.valueOf(fragment.getEmail()).replace("\\", "\\\\").replace("'", "\\'");
                // The escaping above doubles backslashes first and only then escapes single
                // quotes, so the quote escapes are not doubled again. An email like a'b lands as
                // a\'b inside the quoted script. A null email is inserted as the literal text
                // null.
                String script = "javascript:var element = document.getElementById('identifierId').value='" + escapedAccount
                        + "';var elements = document.getElementById('identifierNext').click();";
                fragment.loadUrl(script);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url != null && StringUtils.startsWith(url, "https://myaccount.google.com", false)) {
            // Loading is stopped as soon as the account-management page starts, and reaching it is
            // treated as successful verification.
            webView.stopLoading();
            Activity activity = fragment.getActivity();
            if (activity != null) {
                ToastUtils.postToast(0, fragment.getResources().getString(R.string.verify_success), 0, 0);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("view");
            throw null;
        }
        if (request == null) {
            Intrinsics.throwParameterIsNullNPE("request");
            throw null;
        }
        if (error == null) {
            Intrinsics.throwParameterIsNullNPE("error");
            throw null;
        }
        super.onReceivedError(view, request, error);
        GoogleLoginWebViewFragment fragment = this.fragment;
        // Skipped once the fragment is no longer added, because loadUrl and showError both act on
        // it.
        if (fragment.isAdded()) {
            fragment.loadUrl(fragment.getLoginUrl());
            fragment.showError(true);
        }
    }
}
