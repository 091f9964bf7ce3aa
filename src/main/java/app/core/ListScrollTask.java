/*
 * Runnable that compares the last visible positions of a RecyclerView layout manager with the item
 * count of the helper's adapter. The constructor's argument order picks the mode: helper first
 * selects the linear mode, manager first selects the staggered-grid mode.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ListScrollTask implements Runnable {
    /**
     * 0 means LinearLayoutManager and 1 means StaggeredGridLayoutManager. The manager is cast to
     * match, so a mismatched manager throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.LayoutManager manager;
    public final LoadMoreAdapterHelper helper;

    public ListScrollTask(RecyclerView.LayoutManager nVar, LoadMoreAdapterHelper loadMoreAdapterHelper) {
        this.kind = 1;
        this.manager = nVar;
        this.helper = loadMoreAdapterHelper;
    }

    @Override
    public final void run() {
        int i = 0;
        // -1 stands for no position found.
        int lastPosition = -1;
        RecyclerView.LayoutManager nVar = this.manager;
        LoadMoreAdapterHelper loadMoreAdapterHelper = this.helper;
        switch (this.kind) {
            case 0:
                if (loadMoreAdapterHelper == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else if (nVar == null) {
                    Intrinsics.throwParameterIsNullNPE("$manager");
                    throw null;
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) nVar;
                    View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    // Example: the last fully visible item is at position 19 and there are 20
                    // items, so 19 + 1 == 20 marks the end of the list. With no such view, -1 + 1
                    // matches only an empty adapter.
                    if ((lastView != null ? linearLayoutManager.getPosition(lastView) : lastPosition) + 1 == loadMoreAdapterHelper.adapter.getItemCount()) {
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    }
                    return;
                }
            default:
                if (nVar == null) {
                    Intrinsics.throwParameterIsNullNPE("$manager");
                    throw null;
                } else if (loadMoreAdapterHelper == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) nVar;
                    int spanCount = staggeredGridLayoutManager.getSpanCount();
                    // Each span reports its own last visible position into this array.
                    int[] positions = new int[spanCount];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(positions);
                    if (spanCount != 0) {
                        // Keeps the largest per-span position. Spans reporting 7, 9 and 8 give 9;
                        // with zero spans the value stays -1.
                        for (; i < spanCount; i++) {
                            int position = positions[i];
                            if (position > lastPosition) {
                                lastPosition = position;
                            }
                        }
                    }
                    loadMoreAdapterHelper.adapter.getItemCount();
                    return;
                }
        }
    }

    /**
     * Helper-first argument order sets kind 0.
     */
    public ListScrollTask(LoadMoreAdapterHelper loadMoreAdapterHelper, RecyclerView.LayoutManager nVar) {
        this.kind = 0;
        this.helper = loadMoreAdapterHelper;
        this.manager = nVar;
    }
}
