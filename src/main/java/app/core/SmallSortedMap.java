/*
 * Sorted map that keeps up to maxSize entries in a key-sorted ArrayList, searched by binary
 * search, and spills larger keys into a TreeMap overflow. Inserting into a full array evicts the
 * largest array entry to the overflow. Removing from the array pulls the smallest overflow entry
 * back in, so array keys stay below overflow keys and the overflow is empty while the array has
 * room. Both stores start as empty placeholders and are swapped for real collections on first
 * insert. When immutable is set, put, remove and clear throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    public static final int DEFAULT_DEPTH = 0;
    public final int maxSize;
    public List entryList;
    public Map overflowEntries;
    public Map descendingOverflow;
    public boolean immutable;
    /**
     * Created lazily by entrySetView and then reused.
     */
    public volatile EntrySetView entrySetCache;

    public SmallSortedMap(final int maxSize) {
        this.maxSize = maxSize;
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    @Override
    public final Object put(final Object key, final Object value) {
        ErrorReporter.check(key);
        // Keys must be Comparable; any other key fails the cast with ClassCastException.
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object o) {
        return removeKey(o);
    }

    public final Object removeKey(Object key) {
        checkMutable();
        Comparable castKey = (Comparable) key;
        final int i = indexOfKey(castKey);
        if (i >= 0) {
            return removeEntryAt(i);
        }
        // A key missing from the array is looked up in the overflow, and null is returned when the
        // overflow is empty.
        return overflowEntries.isEmpty()
                ? null : overflowEntries.remove(castKey);
    }

    public final Object removeEntryAt(final int i) {
        checkMutable();
        // The remaining array entries shift left, which frees the last slot for the overflow
        // entry.
        final Object value = ((ArrayEntry) entryList.remove(i)).value;
        if (!overflowEntries.isEmpty()) {
            // Move the smallest overflow entry into the freed array slot.
            final Iterator iterator =
                    overflowMap().entrySet().iterator();
            Map.Entry next;
            next = (Map.Entry) iterator.next();
            entryList.add(new ArrayEntry(this, (Comparable) next.getKey(),
                    next.getValue()));
            iterator.remove();
        }
        return value;
    }

    @Override
    public final int size() {
        return entryCount();
    }

    @Override
    public final boolean containsKey(Object key) {
        return hasKey(key);
    }

    public final boolean hasKey(Object key) {
        Comparable castKey = (Comparable) key;
        return (((indexOfKey(castKey) >= 0)
                || (overflowEntries.containsKey(castKey))));
    }

    public final Object getValue(Object key) {
        Comparable castKey = (Comparable) key;
        final int i = indexOfKey(castKey);
        if (i >= 0) {
            return ((ArrayEntry) entryList.get(i)).value;
        }
        return overflowEntries.get(castKey);
    }

    public final int entryCount() {
        return entryList.size() + overflowEntries.size();
    }

    /**
     * Indexes only the array part, so i must be below entryList.size().
     */
    public final Map.Entry entryAt(final int i) {
        return (Map.Entry) entryList.get(i);
    }

    @Override
    public final Set entrySet() {
        return entrySetView();
    }

    public final Set entrySetView() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(this);
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object o) {
        return equalsMap(o);
    }

    /**
     * Two maps of this class with equal array sizes compare their sorted arrays position by
     * position, then their overflows. Different array sizes fall back to entry-set comparison. Any
     * other map type uses AbstractMap.equals.
     */
    public final boolean equalsMap(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        }
        SmallSortedMap other = (SmallSortedMap) o;
        int size = entryCount();
        if (size != other.entryCount()) {
            return false;
        }
        int arraySize = entryList.size();
        if (arraySize != other.entryList.size()) {
            return entrySetView().equals(other.entrySetView());
        }
        for (int i = 0; i < arraySize; i++) {
            if (!entryAt(i).equals(other.entryAt(i))) {
                return false;
            }
        }
        if (arraySize != size) {
            return overflowEntries.equals(other.overflowEntries);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }

    public final int computeHashCode() {
        int arraySize = entryList.size();
        int h = 0;
        for (int i = 0; i < arraySize; i++) {
            h += ((ArrayEntry) entryList.get(i)).hashCode();
        }
        // A map's hashCode is the sum of its entry hashes, so adding the overflow's hash gives the
        // sum over all entries.
        return overflowEntries.size() > 0 ? h + overflowEntries.hashCode() : h;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Object putEntry(final Comparable key, final Object value) {
        checkMutable();
        final int i = indexOfKey(key);
        if (i >= 0) {
            return ((ArrayEntry) entryList.get(i)).setValue(value);
        }
        checkMutable();
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            // The array is created with capacity maxSize, since it never grows past that.
            entryList = new ArrayList(maxSize);
        }
        // This decodes the insertion point; for example, i = -4 gives i2 = 3.
        final int i2 = -(i + 1);
        // Keys that would sort at or past the array capacity go straight to the overflow.
        if (i2 >= maxSize) {
            return overflowMap().put(key, value);
        }
        // When the array is full, its last and largest entry moves to the overflow to make room.
        if (entryList.size() == maxSize) {
            final ArrayEntry remove = (ArrayEntry) entryList.remove(maxSize - 1);
            overflowMap().put(remove.key,
                    remove.value);
        }
        entryList.add(i2, new ArrayEntry(this, key, value));
        return null;
    }

    // Returns the index of the key, or -(insertion point + 1) if it is absent.
    public final int indexOfKey(final Comparable key) {
        int index = entryList.size() - 1;
        if (index >= 0) {
            // The last entry is checked first, so appending a key larger than all others costs one
            // comparison. For example, with size 3, index is 2 and the result is -(2 + 2) = -4,
            // which is insertion point 3.
            final int compareTo = key.compareTo(((ArrayEntry) entryList.get(index)).key);
            if (compareTo > 0) {
                return -(index + 2);
            } else if (compareTo == 0) {
                return index;
            }
        }
        int n2 = 0;
        while (n2 <= index) {
            final int n3 = (n2 + index) / 2;
            final int compareTo2 = key.compareTo(((ArrayEntry) entryList.get(n3)).key);
            if (compareTo2 < 0) {
                index = n3 - 1;
            } else if (compareTo2 > 0) {
                n2 = n3 + 1;
            } else {
                return n3;
            }
        }
        // At this point n2 is the insertion point.
        return -(n2 + 1);
    }

    public final void clearEntries() {
        checkMutable();
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public final Object get(Object key) {
        return getValue(key);
    }

    public final Iterable overflowIterable() {
        // Returns a shared empty iterable when there is no overflow.
        return overflowEntries.isEmpty() ? ViewUtils.getEmptyIterable() : overflowEntries.entrySet();
    }

    /**
     * Lazily replaces the empty placeholder with a TreeMap and keeps descendingOverflow as its
     * descending view. It calls checkMutable, so it throws even when only reading while immutable.
     */
    public final SortedMap overflowMap() {
        checkMutable();
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            final TreeMap overflowEntries = new TreeMap();
            this.overflowEntries = overflowEntries;
            this.descendingOverflow = overflowEntries.descendingMap();
        }
        return (SortedMap) overflowEntries;
    }

    @Override
    public final void clear() {
        clearEntries();
    }
}
