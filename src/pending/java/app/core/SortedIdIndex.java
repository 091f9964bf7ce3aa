package app.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;

public final class SortedIdIndex implements IndexSource {
    public final SparseArray<SparseEntry> entries;
    public final ArrayList<Integer> sortedIds = new ArrayList();

    public SortedIdIndex() {
        this(new SparseArray<>());
    }

    /**
     * sortedIds is filled once here, so entries added to the SparseArray later never appear in it.
     */
    public SortedIdIndex(SparseArray<SparseEntry> sparseArray) {
        this.entries = sparseArray;
        new ObjectHolder(24);
        int size = sparseArray.size();
        this.sortedIds.ensureCapacity(size);
        for (int i = 0; i < size; i++) {
            this.sortedIds.add(Integer.valueOf(((SparseEntry) sparseArray.valueAt(i)).id));
        }
        // Ids arrive in key order; sorting makes them ascending.
        Collections.sort(this.sortedIds);
    }
}
