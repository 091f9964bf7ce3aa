/*
 * Forwards every scroll of an AbsListView to ScrollLinkHelper.sync, together with the anchor and
 * target views given at construction.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollLinkListener implements AbsListView.OnScrollListener {
    public final View anchorView;
    public final View targetView;

    public ScrollLinkListener(View anchorView, View targetView) {
        this.anchorView = anchorView;
        this.targetView = targetView;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ScrollLinkHelper.sync(absListView, this.anchorView, this.targetView);
    }

    /**
     * Left empty: only scroll callbacks trigger a sync, not scroll state changes.
     */
    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
