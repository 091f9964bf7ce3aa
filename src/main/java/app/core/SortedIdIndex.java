/*
 * Index over breakpoint records held in a SparseArray, with their ids collected in ascending
 * order.
 */
package app.core;

import android.util.SparseArray;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.util.ArrayList;
import java.util.Collections;

public final class SortedIdIndex implements IndexSource {
    public final SparseArray<BreakpointInfo> entries;
    public final ArrayList<Integer> sortedIds = new ArrayList();

    public SortedIdIndex() {
        this(new SparseArray<>());
    }

    public SortedIdIndex(SparseArray<BreakpointInfo> sparseArray) {
        this.entries = sparseArray;
        new ObjectHolder(24);
        int size = sparseArray.size();
        this.sortedIds.ensureCapacity(size);
        // Ids come from each record's getId, not from the SparseArray key, and are then sorted:
        // ids 7, 2, 5 become [2, 5, 7], and an empty array gives an empty list.
        for (int i = 0; i < size; i++) {
            this.sortedIds.add(Integer.valueOf(((BreakpointInfo) sparseArray.valueAt(i)).getId()));
        }
        Collections.sort(this.sortedIds);
    }
}
