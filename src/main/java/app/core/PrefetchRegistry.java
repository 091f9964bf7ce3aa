/*
 * Collects the item positions that a RecyclerView's LayoutManager asks to prefetch, each with a
 * pixel distance. A caller sets dx and dy and then calls collectPrefetch. That call clears the
 * registry, lets the layout manager add entries through addPosition, and raises the layout
 * manager's observed maximum when needed. containsPosition then answers lookups against the
 * collected entries.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewPrefetchAccess;

import java.util.Arrays;

public final class PrefetchRegistry implements RecyclerView.LayoutManager.LayoutPrefetchRegistry {
    public int count;
    public int dx;
    public int dy;
    /**
     * The array stores pairs as [position0, distance0, position1, distance1, ...], and count is
     * the number of pairs. Only the first count times 2 slots hold current data.
     */
    public int[] prefetchArray;

    @Override
    public final void addPosition(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (i2 < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // This is the index of the next pair's position slot.
        int i3 = this.count * 2;
        int[] iArr = this.prefetchArray;
        if (iArr == null) {
            // The first call allocates 4 ints, which is room for two pairs, and fills them with
            // -1.
            int[] iArr2 = new int[4];
            this.prefetchArray = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i3 >= iArr.length) {
            // A full array doubles in size. For example, count 2 with length 4 gives i3 = 4, which
            // is not below 4, so the new length is 8.
            int[] iArr3 = new int[this.count * 4];
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            this.prefetchArray = iArr3;
        }
        int[] iArr4 = this.prefetchArray;
        iArr4[i3] = i;
        iArr4[i3 + 1] = i2;
        this.count++;
    }

    public final void collectPrefetch(RecyclerView recyclerView, boolean z) {
        // count and the -1 fill are reset even when collection stops at the next check, so an
        // earlier pass never leaves entries behind.
        this.count = 0;
        int[] iArr = this.prefetchArray;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Nothing is collected without an adapter and a layout manager with item prefetch enabled, and
        // count stays 0.
        if (recyclerView.getAdapter() == null || layoutManager == null || !layoutManager.isItemPrefetchEnabled()) {
            return;
        }
        // With z set, the initial positions are collected from the adapter's item count, unless
        // the adapter helper has pending updates. Otherwise adjacent positions are collected from
        // dx and dy, unless adapter updates are pending.
        if (z) {
            if (!RecyclerViewPrefetchAccess.hasPendingAdapterHelperUpdates(recyclerView)) {
                layoutManager.collectInitialPrefetchPositions(recyclerView.getAdapter().getItemCount(), this);
            }
        } else if (!recyclerView.hasPendingAdapterUpdates()) {
            layoutManager.collectAdjacentPrefetchPositions(this.dx, this.dy, RecyclerViewPrefetchAccess.getState(recyclerView), this);
        }
        int i = this.count;
        // The observed maximum changes only when this pass collected more entries than it records.
        if (i > RecyclerViewPrefetchAccess.getPrefetchMaxCountObserved(layoutManager)) {
            RecyclerViewPrefetchAccess.setPrefetchMaxCountObserved(layoutManager, i);
            RecyclerViewPrefetchAccess.setPrefetchMaxObservedInInitialPrefetch(layoutManager, z);
            // After a larger maximum is recorded, the view cache size is recalculated.
            RecyclerViewPrefetchAccess.updateViewCacheSize(recyclerView);
        }
    }

    public final boolean containsPosition(int i) {
        if (this.prefetchArray != null) {
            int i2 = this.count * 2;
            // Only position slots at even indices within the collected pairs are checked, in a
            // linear scan. Slots past count are never read.
            for (int i3 = 0; i3 < i2; i3 += 2) {
                if (this.prefetchArray[i3] == i) {
                    return true;
                }
            }
        }
        return false;
    }

    public PrefetchRegistry() {
        this.dx = 0;
    }

    public PrefetchRegistry(int i) {
    }
}
