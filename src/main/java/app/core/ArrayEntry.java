/*
 * Holds one key-value pair for SmallSortedMap. Entries sort by key through compareTo, while equals
 * and hashCode follow the Map.Entry contract, so they match equal entries from any map. setValue
 * asks the owning map to check that it is still mutable before writing.
 */
package app.core;

import java.util.Map;

/** One slot of SmallSortedMap's sorted list: a key and its value, ordered by the key. */
public final class ArrayEntry implements Map.Entry, Comparable<ArrayEntry> {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public ArrayEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** Fails on a map made immutable. */
    @Override
    public Object setValue(Object newValue) {
        // The check runs before the write, so a failing check leaves the old value in place.
        map.checkMutable();
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public int compareTo(ArrayEntry other) {
        // A null key in this entry throws NullPointerException here, though equals and hashCode
        // accept null.
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return equal(key, other.getKey()) && equal(value, other.getValue());
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, as Map.Entry specifies; for example, key "a" with a
        // null value hashes to "a".hashCode().
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
