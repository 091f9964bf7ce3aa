/*
 * An immutable triple of arbitrary values with value equality, so two instances holding equal
 * parts compare and hash alike and can serve as map keys.
 */
package app.core;

import java.io.Serializable;

/** Three values held together, such as hours, minutes and seconds. */
public final class DurationParts implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public DurationParts(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DurationParts)) {
            return false;
        }
        DurationParts parts = (DurationParts) other;
        // Objects.equals treats two nulls as equal, so a null is allowed in any position.
        return java.util.Objects.equals(first, parts.first) && java.util.Objects.equals(second, parts.second) && java.util.Objects.equals(third, parts.third);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, keeping equal triples in the same hash
        // bucket.
        return java.util.Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // For parts 1, 2 and 3 this gives "(1, 2, 3)".
        return "(" + first + ", " + second + ", " + third + ')';
    }
}
