/*
 * Click handler shared by three buttons of a web view fragment, chosen by mode. Mode 0 retries
 * after a network failure, mode 1 shares the current page link, and any other mode closes the
 * hosting activity. It reads the fragment's web view, url and no-network view directly, and each
 * of them may be null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.tordevio.larkplayer.feature.web.ui.BaseWebViewFragment;

public final class WebFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseWebViewFragment fragment;

    public WebFragmentClickListener(BaseWebViewFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String url2;
        switch (mode) {
            case 0:
                // Retry button: go back or reload once the network is available again
                int i = BaseWebViewFragment.DEFAULT_FLAG2;
                BaseWebViewFragment target = fragment;
                Context context = v.getContext();
                // Without a connection the click does nothing, and the no-network view stays in
                // place.
                if (NetworkStateHelper.isNetworkConnected(context)) {
                    // History comes first: a page that can go back is stepped back; otherwise the
                    // fragment url is loaded again, and a null url becomes an empty string.
                    if (target.webView != null && target.webView.canGoBack()) {
                        if (target.webView != null) {
                            target.webView.goBack();
                        }
                    } else if (target.webView != null) {
                        String url3 = target.url;
                        if (url3 == null) {
                            url3 = "";
                        }
                        target.webView.loadUrl(url3);
                    }
                    View no_network_view = target.noNetworkView;
                    if (no_network_view != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE, which swaps the error view for the
                        // web view.
                        no_network_view.setVisibility(8);
                    }
                    View view = target.webView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    return;
                }
                return;
            case 1:
                int i2 = BaseWebViewFragment.DEFAULT_FLAG2;
                BaseWebViewFragment target2 = fragment;
                // A null fragment raises the Kotlin parameter-null error before anything is read.
                if (target2 == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                Context context2 = target2.getContext();
                WebView webView = target2.webView;
                if (webView == null) {
                    // With no web view, the link passed to the share call is null.
                    url2 = null;
                } else {
                    url2 = webView.getUrl();
                }
                String sourceName = target2.getSourceName();
                if (sourceName == null) {
                    // The source name falls back to h5 when the fragment gives none.
                    sourceName = "h5";
                }
                ShareUtils.shareLink(context2, url2, null, null, sourceName, "url");
                return;
            default:
                int i3 = BaseWebViewFragment.DEFAULT_FLAG2;
                BaseWebViewFragment target3 = fragment;
                if (target3 == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                Activity activity = target3.getActivity();
                // getActivity returns null once the fragment is detached, and then the click
                // closes nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
