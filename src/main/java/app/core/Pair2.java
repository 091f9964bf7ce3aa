/*
 * Serializable, immutable pair of two nullable values with value equality, a matching hash and a
 * parenthesised text form.
 */
package app.core;

import java.io.Serializable;


public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        // areEqual compares by value and accepts null on either side, so two pairs holding nulls
        // in the same places are equal.
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object obj = this.first;
        int i = 0;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        // The hash is 31 times the first hash plus the second, with null counting as 0; for
        // example, a first value hashing to 2 with a null second gives 62.
        int i2 = hashCode * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return Internals.appendWithSeparator(new StringBuilder("(").append(this.first).append(", "), this.second, ')');
    }
}
