/*
 * Builds a hashable key from a tag and a group of ints whose order does not count. The constructor
 * copies and sorts the array, so {3,1} and {1,3} with the same tag are equal and hash alike.
 */
package app.core;

import java.util.Arrays;

public final class SortedIntArrayKey {
    public final int tag;
    public final int[] values;

    static {
        androidx.media3.common.util.Util.intToStringMaxRadix(0);
        androidx.media3.common.util.Util.intToStringMaxRadix(1);
        androidx.media3.common.util.Util.intToStringMaxRadix(2);
    }

    public SortedIntArrayKey(int[] values, int tag) {
        this.tag = tag;
        // The private copy means later changes to the caller's array cannot change this key. A
        // null array throws here.
        this.values = Arrays.copyOf(values, values.length);
        Arrays.sort(this.values);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SortedIntArrayKey sortedIntArrayKey = (SortedIntArrayKey) obj;
        if (this.tag != sortedIntArrayKey.tag || !Arrays.equals(this.values, sortedIntArrayKey.values)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes the sorted contents with the tag. Keys that differ only in tag almost always hash
        // apart.
        return (Arrays.hashCode(this.values) + (this.tag * 31)) * 31;
    }
}
