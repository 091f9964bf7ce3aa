/*
 * Adapts a comparator to SafeComparator by delegating compare. It also bases equals, hashCode and
 * toString on the wrapped comparator, so two wrappers of equal comparators are equal and hash
 * alike.
 */
package app.core;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends SafeComparator implements Serializable {
    private static final long serialVersionUID = 0;

    public final Comparator comparator;

    public ComparatorOrdering(SortComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return this.comparator.compare(t, t2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ComparatorOrdering can be equal; a bare comparator equal to the wrapped one
        // still compares unequal.
        if (obj instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering) obj).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
