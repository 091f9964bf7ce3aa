/*
 * Stores up to ten int values by index with a bit mask recording which indices were set, so one
 * set can be merged into another copying only the set entries.
 */
package app.core;

public final class IndexedValueSet {

    public int flags;
    public final int[] values = new int[10];

    public final int getDefaultedValue() {
        int i;
        // Bit 7 marks slot 7 as set; when it is clear the getter falls back to 65535.
        if ((flags & 0x80) != 0) {
            i = values[7];
        } else {
            i = 65535;
        }
        return i;
    }

    public final void mergeFrom(IndexedValueSet indexedvalueset) {
        if (indexedvalueset == null) {
            Intrinsics.throwParameterIsNullNPE("other");
            throw null;
        }

        int i = 0;
        while (true) {
            if (i < 10) {
                // Only indices whose bit is set in other are copied, each through setValue, so
                // this set's mask gains the same bits.
                if ((1 << i & indexedvalueset.flags) != 0) {
                    setValue(i, indexedvalueset.values[i]);
                }
                i++;
            } else {
                return;
            }
        }
    }

    public final void setValue(int i, int j) {
        // Indices outside 0 to 9 are ignored, so neither the array nor the mask can be written out
        // of range.
        if (i < 0 || i >= values.length) {
            return;
        }
        flags = 1 << i | flags;
        values[i] = j;
    }
}
