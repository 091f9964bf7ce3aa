package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView
extends AbstractList
implements RandomAccess,
Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Backing array, shared with every view built from it by subList, so a write through set on
     * one view shows in all of them.
     */
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Arguments are start, end and array in that order; nothing is checked here, so callers must
     * keep 0 <= start <= end <= array.length.
     */
    public IntArrayView(int n, int n2, int[] nArray) {
        this.array = nArray;
        this.start = n;
        this.end = n2;
    }

    /**
     * Copies only the viewed range: start 2 and end 5 give a new array of 3 elements.
     */
    public final int[] toIntArray() {
        return Arrays.copyOfRange(this.array, this.start, this.end);
    }

    /**
     * A non-Integer argument, null included, is never contained; otherwise the range is scanned
     * linearly from start.
     */
    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof Integer)) {
            return false;
        }
        int n = (Integer)object;
        int n2 = this.start;
        int n3 = this.end;
        while (n2 < n3) {
            if (this.array[n2] == n) {
                if (n2 == -1) break;
                return true;
            }
            ++n2;
        }
        return false;
    }

    /**
     * Two views compare element by element over their own ranges, so views over different arrays
     * or offsets are equal when their values match; any other object goes to AbstractList.equals,
     * which compares against a List element-wise.
     */
    @Override
    public final boolean equals(Object object) {
        boolean bl = object == this;
        if (bl) {
            return true;
        }
        if (object instanceof IntArrayView) {
            IntArrayView other = (IntArrayView)object;
            int size = this.size();
            if (other.size() != size) {
                return false;
            }
            for (int n = 0; n < size; ++n) {
                if (this.array[this.start + n] != other.array[other.start + n]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public final Object get(int n) {
        // Index n is relative to the view: with start 3, get(0) reads array[3]; checkElementIndex
        // gets size() so the index is checked against the view, not the array.
        AppHelper2.checkElementIndex(n, this.size());
        return this.array[n + this.start];
    }

    /**
     * Uses the List hash formula 31*h + element starting from 1, an int's value being its Integer
     * hash, so it matches an equal java.util.List of Integers; [1, 2] gives (1*31+1)*31+2 = 994.
     */
    @Override
    public final int hashCode() {
        int n = 1;
        int n2 = this.start;
        int n3 = this.end;
        while (n2 < n3) {
            n = n * 31 + this.array[n2];
            ++n2;
        }
        return n;
    }

    /**
     * Returns the first match as a view position: array {9, 4, 7, 4} viewed from 1 to 4 gives
     * indexOf(4) = 1 - 1 = 0; no match gives -1.
     */
    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof Integer)) {
            return -1;
        }
        int n = (Integer)object;
        int found = -1;
        int n2 = this.start;
        while (n2 < this.end) {
            if (this.array[n2] == n) {
                found = n2;
                break;
            }
            ++n2;
        }
        if (found >= 0) {
            return found - this.start;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    /**
     * Scans from end-1 down to start; the same example gives lastIndexOf(4) = 3 - 1 = 2, and a
     * miss leaves n2 at start-1, which maps to -1.
     */
    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof Integer)) {
            return -1;
        }
        int n = (Integer)object;
        int n2 = this.end - 1;
        while (n2 >= this.start) {
            if (this.array[n2] == n) {
                n = n2;
                break;
            }
            --n2;
        }
        n = n2;
        if (n >= 0) {
            return n - this.start;
        }
        return -1;
    }

    /**
     * A null value throws NullPointerException through getClass before the write; otherwise it is
     * stored at start + n in the backing array and the previous int is returned boxed.
     */
    @Override
    public final Object set(int n, Object object) {
        Integer integer = (Integer)object;
        AppHelper2.checkElementIndex(n, this.size());
        int n2 = n + this.start;
        int[] nArray = this.array;
        int n3 = nArray[n2];
        integer.getClass();
        nArray[n2] = integer;
        return n3;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    /**
     * Bounds are checked against this view's size and the result is shifted by start: a view over
     * 2..8 with subList(1, 3) covers array indexes 3 and 4; an empty range returns
     * Collections.emptyList instead of a view.
     */
    @Override
    public final List subList(int n, int n2) {
        AppHelper2.checkRangeIndexes(n, n2, this.size());
        if (n == n2) {
            return Collections.emptyList();
        }
        int n3 = this.start;
        return new IntArrayView(n + n3, n3 + n2, this.array);
    }

    @Override
    public final String toString() {
        // Capacity assumes about five characters per element; the first element goes in before the
        // loop so separators appear only between elements.
        StringBuilder stringBuilder = new StringBuilder(this.size() * 5);
        stringBuilder.append('[');
        int[] nArray = this.array;
        int n = this.start;
        stringBuilder.append(nArray[n]);
        ++n;
        int n2 = this.end;
        while (n < n2) {
            stringBuilder.append(", ");
            stringBuilder.append(this.array[n]);
            ++n;
        }
        return stringBuilder.append(']').toString();
    }
}
