/*
 * Orders two objects by passing each through a key function and handing both keys to a wrapped
 * comparator, so the ordering, equals and hashCode all depend on that pair of fields. For example,
 * with a length key and a numeric comparator, comparing "ab" with "c" compares 2 with 1.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;

public final class ComparatorOnKey extends SafeComparator implements Serializable {
    private static final long serialVersionUID = 0;
    public final SafeComparator comparator;
    public final com.google.common.base.Function keyFunction;

    public ComparatorOnKey(com.google.common.base.Function keyFunction, SafeComparator safeComparator) {
        this.keyFunction = keyFunction;
        this.comparator = safeComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The key function runs once per argument on every call, and no key is cached between
        // calls.
        return this.comparator.compare(this.keyFunction.apply(obj), this.keyFunction.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ComparatorOnKey)) {
            return false;
        }
        ComparatorOnKey comparatorOnKey = (ComparatorOnKey) obj;
        return this.keyFunction.equals(comparatorOnKey.keyFunction) && this.comparator.equals(comparatorOnKey.comparator);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyFunction, this.comparator});
    }

    @Override
    public final String toString() {
        return this.comparator + ".onResultOf(" + this.keyFunction + ")";
    }
}
