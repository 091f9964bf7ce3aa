/*
 * Once the list has been laid out, compares the completely visible positions with the adapter's
 * item count. If not every item fits, it sets the helper's pageFull flag. It only ever sets the
 * flag to true and never clears it. The constructor used decides whether run casts layoutManager
 * to a linear or a staggered grid manager.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Runs after a layout pass and marks the load-more helper's page as full when the list's items
 * do not all fit on screen. (helper, manager) checks a linear layout, (manager, helper) a
 * staggered grid.
 */
public final class FullPageCheck implements Runnable {
    public final LoadMoreAdapterHelper helper;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Set by the constructor chosen; run casts layoutManager on this basis.
     */
    public final boolean staggered;

    public FullPageCheck(LoadMoreAdapterHelper helper, RecyclerView.LayoutManager layoutManager) {
        this.helper = helper;
        this.layoutManager = layoutManager;
        this.staggered = false;
    }

    public FullPageCheck(RecyclerView.LayoutManager layoutManager, LoadMoreAdapterHelper helper) {
        this.helper = helper;
        this.layoutManager = layoutManager;
        this.staggered = true;
    }

    @Override
    public final void run() {
        int itemCount = this.helper.adapter.getItemCount();
        if (!this.staggered) {
            LinearLayoutManager manager = (LinearLayoutManager) this.layoutManager;
            // With 10 items, last 9 and first 0 means every item is fully shown, so the flag is
            // left alone; last 6 means items run past the screen. With no items, both finders give
            // -1, the first is not 0, and the page is marked full.
            if (manager.findLastCompletelyVisibleItemPosition() + 1 != itemCount
                    || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                this.helper.pageFull = true;
            }
            return;
        }
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
        // One slot per span, each filled with that span's last completely visible position.
        int[] positions = new int[manager.getSpanCount()];
        manager.findLastCompletelyVisibleItemPositions(positions);
        // The highest position across spans is the last fully shown item; only the end is compared
        // here, not the start. For example, spans reporting 7 and 8 with 9 items give 8 + 1 == 9,
        // so the page stays not full.
        int last = -1;
        for (int position : positions) {
            last = Math.max(last, position);
        }
        if (last + 1 != itemCount) {
            this.helper.pageFull = true;
        }
    }
}
