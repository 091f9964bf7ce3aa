/*
 * A fixed-length window onto another ReadOnlyList. Bounds are checked once at construction, and
 * each get shifts the index by fromIndex into the base list. The length is stored then and does
 * not follow the base list afterward.
 */
package app.core;

import java.util.RandomAccess;

/** The part [fromIndex, toIndex) of a ReadOnlyList, read through to it. */
public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public ReadOnlySubList(ReadOnlyList list, int fromIndex, int toIndex) {
        this.list = list;
        this.fromIndex = fromIndex;
        int listSize = list.size();
        // toIndex may equal the list size; for a list of 5, the range (2, 5) gives size 3.
        if (fromIndex < 0 || toIndex > listSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + listSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        // Index 0 maps to fromIndex; with fromIndex 2, get(1) reads element 3 of the base list.
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
