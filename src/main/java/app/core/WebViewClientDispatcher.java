/*
 * Routes WebView page events according to a type code fixed at construction. Type 0 forwards every
 * event to a listener list read through a LazyHolder, and addListener fills that list. Type 1
 * reports load errors for a BaseHybridWebViewFragment. Type 2 drives a BaseWebViewFragment's
 * progress bar and no-network screen. Any other type reports search start, progress and errors for
 * a SearchMediaFragment. A type that does not handle an event returns without effect, and only
 * type 0 can return true from shouldOverrideUrlLoading.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.feature.web.ui.BaseHybridWebViewFragment;
import com.tordevio.larkplayer.feature.web.ui.BaseWebViewFragment;
import com.tordevio.larkplayer.module.search.SearchMediaFragment;

import java.util.Iterator;
import java.util.List;

public final class WebViewClientDispatcher implements WebViewCallback {
    /**
     * type picks the branch in every callback, and owner must match it: a LazyHolder for type 0,
     * otherwise the fragment class that the branch casts it to.
     */
    public final int type;
    public final Object owner;

    /**
     * owner is declared as BaseHybridWebViewFragment, but it is cast to BaseWebViewFragment for
     * type 2 and to SearchMediaFragment for types other than 0, 1 and 2. With type 0, getListeners
     * would cast the fragment to LazyHolder.
     */
    public WebViewClientDispatcher(BaseHybridWebViewFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Type 0: owner is whatever LazyFactory2.lazyOf returns for ListenerListFactory, and
     * getListeners reads it back as the listener list.
     */
    public WebViewClientDispatcher() {
        this.type = 0;
        this.owner = LazyFactory2.lazyOf(ListenerListFactory.INSTANCE);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                // Each listener gets the event in list order.
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    ((WebViewCallback) iterator.next()).onPageStarted(webView, url, favicon);
                }
                return;
            }
            case 1:
                break;
            case 2: {
                // A page start shows the progress bar and onReceivedTitle hides it again, so the
                // bar stays visible from start until a title arrives. A null bar is skipped.
                View progressView = ((BaseWebViewFragment) owner).progressBar;
                if (progressView == null) {
                    break;
                }
                progressView.setVisibility(0);
                break;
            }
            default:
                // Types other than 0, 1 and 2 report each page start under youtube_start.
                SearchMediaFragment.reportOnlineSearch((SearchMediaFragment) owner, "youtube_start");
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    ((WebViewCallback) iterator.next()).onReceivedError(webView, errorCode, description, failingUrl);
                }
                return;
            }
            case 1: {
                BaseHybridWebViewFragment fragment = (BaseHybridWebViewFragment) owner;
                // Nulls become empty strings, so a missing description yields error text like
                // errorCode= -2, errorDescription= with nothing after it.
                if (failingUrl == null) {
                    failingUrl = "";
                }
                if (description == null) {
                    description = "";
                }
                int flag = BaseHybridWebViewFragment.DEFAULT_FLAG;
                String pageType = fragment.getPageType();
                // No event is sent when the fragment has no page type.
                if (pageType != null) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.setProperty(pageType, "action");
                    event.setProperty(failingUrl, "event_url");
                    event.setProperty("errorCode= " + errorCode + ", errorDescription= " + description, "error");
                    event.category = "Browser";
                    event.report();
                }
                return;
            }
            case 2: {
                Integer code = errorCode;
                // isConnectionError is 1 when errorCode is one of -8, -6, -5, -1 or -2; for
                // example, -2 gives 1 and -10 gives 0.
                int isConnectionError = (code == null || code.intValue() != -8)
                        && (code == null || code.intValue() != -6)
                        && (code == null || code.intValue() != -5)
                        && (code == null || code.intValue() != -1)
                        && (code == null || code.intValue() != -2) ? 0 : 1;
                Context context = null;
                // The failure is logged when the code is on that list or the device is offline;
                // code -10 while online logs nothing.
                if (isConnectionError != 0 || !NetworkStateHelper.isNetworkConnected(webView != null ? webView.getContext() : null)) {
                    AppUtils2.sendWatchEvent("debug", "open_web_fail", failingUrl, null, errorCode);
                    // The no-network screen is considered only while offline, so code -2 while
                    // online is logged but the page is left as it is.
                    if (!NetworkStateHelper.isNetworkConnected(webView != null ? webView.getContext() : context)) {
                        BaseWebViewFragment fragment = (BaseWebViewFragment) owner;
                        View noNetworkView = fragment.noNetworkView;
                        // Visibility 0 is View.VISIBLE, so a no-network view that is already
                        // shown, or a null one, skips the whole swap, including the blank load.
                        if (noNetworkView != null && noNetworkView.getVisibility() != 0) {
                            if (webView != null) {
                                // Loading about:blank clears the failed page before the no-network
                                // view is shown and the content is set to View.GONE.
                                webView.loadUrl("about:blank");
                            }
                            View shownView = fragment.noNetworkView;
                            if (shownView != null) {
                                shownView.setVisibility(0);
                            }
                            View contentView = fragment.getWebContent();
                            if (contentView != null) {
                                contentView.setVisibility(8);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                SearchMediaFragment fragment = (SearchMediaFragment) owner;
                // The error is reported as code:description; errorCode -2 with a null description
                // gives -2:null.
                String message = errorCode + ":" + description;
                int flag = SearchMediaFragment.NO_VALUE;
                fragment.reportSearchEvent(message);
                SystemUtils.trace();
                return;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int type = this.type;
        boolean handled = false;
        switch (type) {
            case 0: {
                // Listeners are asked in order, and the first one that returns true ends the loop,
                // so later listeners never see that URL. With no listeners, the result is false.
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    if (((WebViewCallback) iterator.next()).shouldOverrideUrlLoading(webView, url)) {
                        handled = true;
                        break;
                    }
                }
                return handled;
            }
            default:
                // Every type other than 0 leaves the URL unclaimed.
                return false;
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    ((WebViewCallback) iterator.next()).onProgressChanged(webView, progress);
                }
                return;
            }
            case 1:
                break;
            case 2: {
                // Type 2 copies the progress value onto the bar when the bar exists.
                ProgressBar progressBar = ((BaseWebViewFragment) owner).progressBar;
                if (progressBar == null) {
                    break;
                }
                progressBar.setProgress(progress);
                break;
            }
            default:
                // At 100, youtube_ok is reported only while isLoading is false, and the flag is
                // then set. Later pages on the same fragment that reach 100 therefore do not
                // report again.
                if (progress == 100) {
                    SearchMediaFragment fragment = (SearchMediaFragment) owner;
                    if (!fragment.isLoading) {
                        SearchMediaFragment.reportOnlineSearch(fragment, "youtube_ok");
                        fragment.isLoading = true;
                    }
                    System.currentTimeMillis();
                    SystemUtils.trace();
                } else {
                    System.currentTimeMillis();
                    SystemUtils.trace();
                }
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Only type 0 handles page finish, forwarding it to each listener.
        switch (this.type) {
            case 0: {
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    ((WebViewCallback) iterator.next()).onPageFinished(webView, url);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        switch (this.type) {
            case 0: {
                Iterator iterator = this.getListeners().iterator();
                while (iterator.hasNext()) {
                    ((WebViewCallback) iterator.next()).onReceivedTitle(webView, title);
                }
                return;
            }
            case 2: {
                // Type 2 hides the progress bar (8 is View.GONE) once a title arrives, ending the
                // visibility that onPageStarted began.
                View progressView = ((BaseWebViewFragment) this.owner).progressBar;
                if (progressView != null) {
                    progressView.setVisibility(8);
                }
                return;
            }
            default:
                return;
        }
    }

    public final List getListeners() {
        // owner is cast to LazyHolder, so this method and addListener work only when owner is one,
        // as the no-arg constructor arranges.
        return (List)((LazyHolder)this.owner).getValue();
    }

    public final void addListener(WebViewCallback webViewCallback) {
        // New listeners join the same list that each dispatch loop reads, so they get every event
        // dispatched after they are added.
        this.getListeners().add(webViewCallback);
    }
}
