package app.core;

import android.util.SparseIntArray;

/**
 * Where an item of a list sits, for the fast scroller's offsets: its view type ({@link #key}),
 * whether it is a section header (measured by position), and the rows before it: item rows
 * counted per view type, header rows by position.
 */
public final class SectionInfo {
    public final int key;
    public final boolean usesPosition;
    public final SparseIntArray counts;
    public final SparseIntArray itemKeys;

    public SectionInfo(int key, boolean usesPosition, SparseIntArray counts, SparseIntArray itemKeys) {
        this.key = key;
        this.usesPosition = usesPosition;
        this.counts = counts;
        this.itemKeys = itemKeys;
    }
}
