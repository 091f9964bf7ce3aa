/*
 * A GridLayoutManager span lookup that takes each item's width from the abstract getItemSpan. It
 * finds an item's row and its column offset by adding up spans from item 0 and wrapping whenever a
 * row fills or overflows. Each call walks every item before i.
 */
package app.core;

import android.util.SparseIntArray;

public abstract class WrapLayoutCalculator extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final SparseIntArray cachedSpans = new SparseIntArray();
    public final SparseIntArray cachedOffsets = new SparseIntArray();

    /**
     * i is the item and i2 is the span count. Filling a row exactly resets the offset to 0;
     * overflowing starts a new row with the item that did not fit. For example, spans 2, 2, 1 with
     * a count of 3 put item 2 in row 1.
     */
    public final int countWraps(int i, int i2) {
        int itemSpan = getItemSpan(i);
        int i3 = 0;
        int iFindWrapOffset = 0;
        for (int i4 = 0; i4 < i; i4++) {
            int itemSpan2 = getItemSpan(i4);
            iFindWrapOffset += itemSpan2;
            if (iFindWrapOffset == i2) {
                i3++;
                iFindWrapOffset = 0;
            } else if (iFindWrapOffset > i2) {
                i3++;
                iFindWrapOffset = itemSpan2;
            }
        }
        // An item that does not fit in the space left on its row moves to the next row, which adds
        // one to the count.
        return iFindWrapOffset + itemSpan > i2 ? i3 + 1 : i3;
    }

    public final void clearCache() {
        this.cachedSpans.clear();
    }

    public abstract int getItemSpan(int i);

    /** The span a grid gives item i. */
    @Override
    public int getSpanSize(int i) {
        return getItemSpan(i);
    }

    public int findWrapOffset(int i, int i2) {
        int itemSpan = getItemSpan(i);
        // An item as wide as the whole grid always starts at column 0.
        if (itemSpan == i2) {
            return 0;
        }
        int iFindWrapOffset = 0;
        for (int i3 = 0; i3 < i; i3++) {
            int itemSpan2 = getItemSpan(i3);
            iFindWrapOffset += itemSpan2;
            if (iFindWrapOffset == i2) {
                iFindWrapOffset = 0;
            } else if (iFindWrapOffset > i2) {
                iFindWrapOffset = itemSpan2;
            }
        }
        // With spans 2, 2, 1 and a count of 3, item 2 fits after offset 2 and returns 2. An item
        // that would overflow returns 0.
        return iFindWrapOffset + itemSpan <= i2 ? iFindWrapOffset : 0;
    }
}
