/*
 * Holds the views of the search-bar web page layout: the coordinator root, a swipe-to-refresh
 * container and the web view content inside it.
 */
package app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tordevio.larkplayer.feature.web.webview.CustomWebViewContent;
import com.tordevio.larkplayer.module.base.widget.CompatHSwipeRefreshLayout;

/**
 * Binding for fragment_searchbar_webview; SearchBarWebViewFragment looks the views up itself.
 */
public final class SearchBarWebViewBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CompatHSwipeRefreshLayout swipeRefreshLayout;
    public final CustomWebViewContent webViewContent;

    public SearchBarWebViewBinding(CoordinatorLayout rootView, CompatHSwipeRefreshLayout swipeRefreshLayout,
            CustomWebViewContent webViewContent) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webViewContent = webViewContent;
    }

    @Override
    public View getRoot() {
        // The coordinator layout is the root that gets attached when this binding is shown.
        return rootView;
    }
}
