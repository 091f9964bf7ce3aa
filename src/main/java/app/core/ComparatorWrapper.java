/*
 * Lets a SafeComparator assume that it is only ever called with two distinct, non-null references.
 */
package app.core;

import java.io.Serializable;

/**
 * Orders null before every other value and compares the rest with the wrapped comparator.
 */
public final class ComparatorWrapper extends SafeComparator implements Serializable {
    public final SafeComparator comparator;

    public ComparatorWrapper(SafeComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Identical references, two nulls included, are equal without consulting the wrapped
        // comparator.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return comparator.compare(left, right);
    }

    @Override
    public final SafeComparator nullsFirst() {
        return this;
    }
}
