/*
 * Stores entries packed at indices 0 to size-1 and chains each bucket through one-based indices,
 * so that 0 can mark an empty bucket or the end of a chain. put allocates the arrays on first use,
 * appends at index size, and grows the bucket table once the entry count would pass the mask.
 * Removal fills the hole with the last entry, so the arrays stay dense. put, get, containsKey,
 * remove, clear and size forward to the backing map whenever table holds one. Lookups compare the
 * stored hash prefix before calling equals.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map kept in flat arrays: keys and values side by side, and per entry an int holding the
 * hash's high bits and the next entry of its bucket. modCount's low 5 bits hold the table's size as
 * a bit count, so each change adds 32. While table is a Map, that map holds the entries instead.
 */
public class HashMapBase extends AbstractMap {
    /**
     * findValueIndex returns this for an absent key, so a stored null value can be told apart from
     * a missing key; remove turns both into null.
     */
    public static final Object NOT_FOUND = new Object();

    /**
     * Null before the first put and after a backing map is cleared; otherwise a byte[], short[] or
     * int[] of buckets, each holding an entry index plus one.
     */
    public Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public int size;

    public HashMapBase() {
        // Before the arrays exist, modCount is read as the expected entry count: 3 gives entry
        // arrays of length 3 and 4 buckets with mask 3.
        this.modCount = 3;
    }

    public final boolean isFull() {
        return this.table == null;
    }

    public final Map backingMap() {
        Object table = this.table;
        if (table instanceof Map) {
            return (Map) table;
        }
        return null;
    }

    /**
     * Rebuilds the mask from the bit count in modCount's low five bits: a count of 2 gives 3, and
     * a count of 4 gives 15.
     */
    public final int getHash() {
        return (1 << (this.modCount & 31)) - 1;
    }

    public final int[] getNext() {
        return this.entries;
    }

    public final Object[] getKeys() {
        return this.keys;
    }

    public final Object[] getValues() {
        return this.values;
    }

    public final Object[] keyArray() {
        return this.keys;
    }

    public final Object[] valueArray() {
        return this.values;
    }

    private void allocArrays() {
        // Until the arrays exist, modCount holds the expected size.
        int expectedSize = this.modCount;
        // Buckets are the power of two at or above expectedSize + 1, at least 4; expectedSize 5
        // gives wanted 6, highestOneBit 4, which is doubled to 8.
        int wanted = Math.max(expectedSize + 1, 2);
        int buckets = Integer.highestOneBit(wanted);
        if (wanted > buckets) {
            buckets <<= 1;
        }
        buckets = Math.max(4, buckets);
        this.table = createTable(buckets);
        setHashMask(buckets - 1);
        this.entries = new int[expectedSize];
        this.keys = new Object[expectedSize];
        this.values = new Object[expectedSize];
    }

    private void setHashMask(int mask) {
        // bits is the mask's bit length, so mask 15 gives 4; only modCount's low five bits change,
        // and the change count above them survives.
        int bits = Integer.SIZE - Integer.numberOfLeadingZeros(mask);
        this.modCount = (this.modCount & ~31) | (bits & 31);
    }

    /**
     * Picks the narrowest array type that can hold the bucket count; the table is read and written
     * through tableGet and tableSet whatever its type.
     */
    private static Object createTable(int buckets) {
        if (buckets <= 256) {
            return new byte[buckets];
        }
        if (buckets <= 65536) {
            return new short[buckets];
        }
        return new int[buckets];
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isFull()) {
            allocArrays();
        }
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] entries = this.entries;
        Object[] keys = this.keys;
        int newEntryIndex = this.size;
        int newSize = newEntryIndex + 1;
        int hash = CoroutineCompletion.smearedHash(key);
        int mask = getHash();
        int tableIndex = hash & mask;
        int next = CoroutineCompletion.tableGet(this.table, tableIndex);
        if (next == 0) {
            // Indices are stored plus one within the mask's bits, so a count above the mask can't
            // be linked. The table then grows fourfold while the mask is under 32 and twofold
            // after that; mask 3 with a fourth entry becomes 16 buckets, mask 15.
            if (newSize > mask) {
                mask = resizeTable(mask, (mask < 32 ? 4 : 2) * (mask + 1), hash, newEntryIndex);
            } else {
                CoroutineCompletion.tableSet(this.table, tableIndex, newEntryIndex + 1);
            }
        } else {
            int entryIndex;
            int entry;
            int hashPrefix = hash & ~mask;
            do {
                entryIndex = next - 1;
                entry = entries[entryIndex];
                // A matching key only replaces the value, so size and modCount stay as they were.
                if ((entry & ~mask) == hashPrefix && Objects.equals(key, keys[entryIndex])) {
                    Object oldValue = this.values[entryIndex];
                    this.values[entryIndex] = value;
                    return oldValue;
                }
                next = entry & mask;
            } while (next != 0);
            // At the end of the chain, entryIndex is its last entry, which gets linked to the new
            // one; after a resize, resizeTable has already placed the new entry.
            if (newSize > mask) {
                mask = resizeTable(mask, (mask < 32 ? 4 : 2) * (mask + 1), hash, newEntryIndex);
            } else {
                entries[entryIndex] = (entry & ~mask) | ((newEntryIndex + 1) & mask);
            }
        }
        // The entry arrays grow by half, at least by one, and stay odd in length: 3 becomes 5, and
        // 5 becomes 7.
        int capacity = this.entries.length;
        if (newSize > capacity) {
            int newCapacity = (capacity + Math.max(1, capacity >>> 1)) | 1;
            this.entries = Arrays.copyOf(this.entries, newCapacity);
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        // Written with the mask as it stands after any resize; next bits of 0 make the new entry
        // the end of its chain.
        this.entries[newEntryIndex] = hash & ~mask;
        this.keys[newEntryIndex] = key;
        this.values[newEntryIndex] = value;
        this.size = newSize;
        this.modCount += 32;
        return null;
    }

    /**
     * Rehashes without calling hashCode, because each entry's full hash is its stored prefix
     * joined to its old bucket index. The pending entry is set as its bucket's head first, and the
     * old entries are pushed in front of the heads, so it ends up last in its chain.
     */
    private int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        Object newTable = createTable(newCapacity);
        int newMask = newCapacity - 1;
        CoroutineCompletion.tableSet(newTable, targetHash & newMask, targetEntryIndex + 1);
        Object oldTable = this.table;
        int[] entries = this.entries;
        for (int oldTableIndex = 0; oldTableIndex <= oldMask; oldTableIndex++) {
            int oldNext = CoroutineCompletion.tableGet(oldTable, oldTableIndex);
            while (oldNext != 0) {
                int entryIndex = oldNext - 1;
                int oldEntry = entries[entryIndex];
                int hash = (oldEntry & ~oldMask) | oldTableIndex;
                int newTableIndex = hash & newMask;
                int newNext = CoroutineCompletion.tableGet(newTable, newTableIndex);
                CoroutineCompletion.tableSet(newTable, newTableIndex, oldNext);
                entries[entryIndex] = (hash & ~newMask) | (newNext & newMask);
                oldNext = oldEntry & oldMask;
            }
        }
        this.table = newTable;
        setHashMask(newMask);
        return newMask;
    }

    /**
     * Walks a chain the way put does but inserts nothing, and gives -1 when there is no table; it
     * does not look at a backing map, so callers check for one first.
     */
    public final int indexOf(Object key) {
        if (isFull()) {
            return -1;
        }
        int hash = CoroutineCompletion.smearedHash(key);
        int mask = getHash();
        int next = CoroutineCompletion.tableGet(this.table, hash & mask);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        do {
            int entryIndex = next - 1;
            int entry = this.entries[entryIndex];
            if ((entry & ~mask) == hashPrefix && Objects.equals(key, this.keys[entryIndex])) {
                return entryIndex;
            }
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = backingMap();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public final Object get(Object key) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : this.values[index];
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object oldValue = findValueIndex(key);
        return oldValue == NOT_FOUND ? null : oldValue;
    }

    /** Removes the key's entry and returns its value, or NOT_FOUND when there is none. */
    public final Object findValueIndex(Object key) {
        if (isFull()) {
            return NOT_FOUND;
        }
        int mask = getHash();
        int index = CoroutineCompletion.findEntryIndex(key, null, mask, this.table, this.keys, this.entries, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object oldValue = this.values[index];
        // removeEntry reads size() to find the last entry, so size may drop only after it has run.
        removeEntry(index, mask);
        this.size--;
        this.modCount += 32;
        return oldValue;
    }

    /** Moves the last entry into the unlinked slot dstIndex and relinks its bucket chain. */
    public final void removeEntry(int dstIndex, int mask) {
        Object table = this.table;
        int[] entries = this.entries;
        Object[] keys = this.keys;
        Object[] values = this.values;
        // The last entry fills the gap: with size 5, removing index 1 moves index 4 there, and the
        // link that held 5 is rewritten to 2.
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            Object key = keys[srcIndex];
            keys[dstIndex] = key;
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = null;
            entries[dstIndex] = entries[srcIndex];
            entries[srcIndex] = 0;
            // The moved entry's bucket is found by hashing its key again, since the entry keeps
            // only the hash bits above the mask.
            int tableIndex = CoroutineCompletion.smearedHash(key) & mask;
            int next = CoroutineCompletion.tableGet(table, tableIndex);
            int srcNext = srcIndex + 1;
            if (next == srcNext) {
                CoroutineCompletion.tableSet(table, tableIndex, dstIndex + 1);
            } else {
                int entryIndex;
                int entry;
                // Walks to the entry whose next is the moved one; the loop relies on that entry
                // being in this chain.
                do {
                    entryIndex = next - 1;
                    entry = entries[entryIndex];
                    next = entry & mask;
                } while (next != srcNext);
                entries[entryIndex] = (entry & ~mask) | ((dstIndex + 1) & mask);
            }
        } else {
            keys[dstIndex] = null;
            values[dstIndex] = null;
            entries[dstIndex] = 0;
        }
    }

    @Override
    public final void clear() {
        if (isFull()) {
            return;
        }
        this.modCount += 32;
        Map delegate = backingMap();
        if (delegate != null) {
            // The next put allocates again and reads this value as its expected size, at least 3.
            this.modCount = Math.max(3, size());
            delegate.clear();
            this.table = null;
            this.size = 0;
        } else {
            // Only the first size slots can be set, so only they are cleared; the table keeps its
            // length and modCount keeps its mask bits.
            Arrays.fill(this.keys, 0, this.size, null);
            Arrays.fill(this.values, 0, this.size, null);
            Object table = this.table;
            if (table instanceof byte[]) {
                Arrays.fill((byte[]) table, (byte) 0);
            } else if (table instanceof short[]) {
                Arrays.fill((short[]) table, (short) 0);
            } else {
                Arrays.fill((int[]) table, 0);
            }
            Arrays.fill(this.entries, 0, this.size, 0);
            this.size = 0;
        }
    }

    @Override
    public final int size() {
        Map delegate = backingMap();
        return delegate != null ? delegate.size() : this.size;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set entrySet() {
        return new HashMapView(this, 0);
    }

    @Override
    public final Set keySet() {
        return new HashMapView(this, 1);
    }
}
