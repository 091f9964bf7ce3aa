/*
 * Passes every scroll-state change and scroll offset of a RecyclerView unchanged to the delegate
 * listener, and keeps the hosting fragment alongside it.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

/**
 * The playlist page's scroll listener: forwards to the base list listener.
 */
public final class PlaylistScrollListener extends BaseScrollListener {
    /**
     * All scroll handling happens in this listener, because the overrides below add no behaviour
     * of their own.
     */
    public final BaseScrollListener delegate;
    public final Fragment fragment;

    public PlaylistScrollListener(BaseScrollListener delegate, Fragment fragment) {
        this.delegate = delegate;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        delegate.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        delegate.onScrolled(recyclerView, dx, dy);
    }
}
