/*
 * Pair compared by value: two pairs are equal when their keys and their values are both equal,
 * nulls included.
 */
package app.core;

/** An immutable pair of a key and its value. */
public final class KeyValuePair {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) o;
        return java.util.Objects.equals(this.key, other.key) && java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus value hash, so swapped pairs usually differ: hashes 1 and 2 give
        // 33, and swapped they give 63.
        return java.util.Objects.hashCode(this.key) * 31 + java.util.Objects.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "(" + this.key + ", " + this.value + ")";
    }
}
