/*
 * A swipe-to-refresh listener that acts for one of two fragment kinds, chosen by kind. For a web
 * search fragment it stops the spinner and reloads page data through JavaScript. For a list
 * fragment it either refreshes the list or just stops the spinner. A null owner throws through
 * Intrinsics.
 */
package app.core;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordevio.larkplayer.module.base.widget.CompatHSwipeRefreshLayout;
import com.tordevio.v4.gui.base.BaseFragment;
import com.tordevio.v4.gui.fragment.SearchBarWebViewFragment;
import com.tordevio.v4.gui.mixlist.BaseListFragment;


public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {

    // kind 为 0 时 owner 是 SearchBarWebViewFragment，否则是 BaseListFragment
    public final int kind;
    public final BaseFragment owner;

    public RefreshAction(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                SearchBarWebViewFragment searchBarWebViewFragment = (SearchBarWebViewFragment) owner;
                if (searchBarWebViewFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // The view binding must be set before a refresh arrives; otherwise an
                // uninitialized-property exception is thrown.
                SearchBarWebViewBinding searchBarWebViewBinding = searchBarWebViewFragment.viewbinding;
                if (searchBarWebViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                    throw null;
                }
                ((CompatHSwipeRefreshLayout) searchBarWebViewBinding.swipeRefreshLayout).setRefreshing(false);
                // The spinner is stopped first whatever the network state, so with no connection
                // the pull simply ends with no reload.
                if (NetworkStateHelper.isNetworkConnected(searchBarWebViewFragment.getActivity())) {
                    WebView webView = searchBarWebViewFragment.webView;
                    if (webView != null) {
                        // The page is asked to refetch through its own loadData JavaScript
                        // function rather than a full URL reload; a null webView is skipped.
                        webView.loadUrl("javascript:loadData()");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                BaseListFragment baseListFragment = (BaseListFragment) owner;
                int value = BaseListFragment.DEFAULT_VALUE2;
                if (baseListFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // When isReportable is false the spinner is turned off by hand, because refresh is
                // not called to end it.
                if (baseListFragment.isReportable()) {
                    baseListFragment.refresh();
                } else {
                    SwipeRefreshLayout swipeRefreshLayout = baseListFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        }
    }
}
