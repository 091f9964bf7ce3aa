/*
 * Keeps entries in insertion order in one Object array, with each key at slot 2i and its value at
 * 2i+1, and size counts entries rather than slots. Lookups are linear equals scans, and null is
 * allowed as a key or value. indexOf returns a slot index that the other methods convert: put
 * shifts it to an entry number, get adds one to reach the value, and remove hands it to removeAt.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Set;

/** Map backed by a single array that holds keys and values interleaved. */
public final class KeyValueArrayMap extends AbstractMap implements Cloneable {
    public Object[] array;
    public int size;

    @Override
    public final void clear() {
        this.size = 0;
        // Dropping the array makes the next put allocate from zero capacity.
        this.array = null;
    }

    @Override
    public final boolean containsKey(Object k) {
        return -2 != this.indexOf(k);
    }

    @Override
    public final boolean containsValue(Object v) {
        int length = this.size << 1;
        Object[] data = this.array;

        for (int index = 1; index < length; index += 2) {
            Object value = data[index];
            if (v == null ? value == null : v.equals(value)) {
                return true;
            }
        }

        return false;
    }

    public static KeyValueArrayMap create() {
        return new KeyValueArrayMap();
    }

    @Override
    public final Set entrySet() {
        return new KeyValueEntrySet(this);
    }

    @Override
    public final Object get(Object k) {
        int valueIndex = this.indexOf(k) + 1;
        // An absent key gives -2 + 1 = -1 and so null, the same result as a key mapped to null.
        return valueIndex < 0 ? null : this.array[valueIndex];
    }

    @Override
    public final Object put(Object k, Object v) {
        // An absent key gives -2 >> 1 = -1 and is appended at entry size; a key found at slot 4
        // gives entry 2 and is overwritten in place.
        int entryIndex = this.indexOf(k) >> 1;
        if (entryIndex == -1) {
            entryIndex = this.size;
        }
        if (entryIndex < 0) {
            throw new IndexOutOfBoundsException();
        }
        int newSize = entryIndex + 1;
        if (newSize < 0) {
            throw new IndexOutOfBoundsException();
        }

        Object[] oldArray = this.array;
        int required = newSize << 1;
        int capacity;
        if (oldArray == null) {
            capacity = 0;
        } else {
            capacity = oldArray.length;
        }

        Object previous = null;
        if (required > capacity) {
            // grow by half, rounded to an even length
            int grown = capacity / 2 * 3;
            int newCapacity = grown + 1;
            if (newCapacity % 2 != 0) {
                newCapacity = grown + 2;
            }
            if (newCapacity >= required) {
                required = newCapacity;
            }
            if (required == 0) {
                this.array = null;
            } else {
                int currentSize = this.size;
                if (currentSize == 0 || required != oldArray.length) {
                    Object[] newArray = this.array = new Object[required];
                    if (currentSize != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, currentSize << 1);
                    }
                }
            }
        }

        int keyIndex = entryIndex << 1;
        int valueIndex = keyIndex + 1;
        if (valueIndex >= 0) {
            // An appended entry reads a fresh slot and returns null, and an existing key returns
            // the value it replaces.
            previous = this.array[valueIndex];
        }

        Object[] data = this.array;
        data[keyIndex] = k;
        data[valueIndex] = v;
        if (newSize > this.size) {
            this.size = newSize;
        }
        return previous;
    }

    @Override
    public final Object remove(Object k) {
        return this.removeAt(this.indexOf(k));
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final KeyValueArrayMap clone() {
        try {
            // super.clone copies only the fields, so the array is copied here; puts and removes on
            // either map then leave the other alone, while the keys and values are still shared.
            KeyValueArrayMap copy = (KeyValueArrayMap) super.clone();
            Object[] data = this.array;
            if (data != null) {
                int length = data.length;
                System.arraycopy(data, 0, copy.array = new Object[length], 0, length);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** Returns the array index of the key, or -2 when it is absent. */
    public final int indexOf(Object k) {
        int length = this.size << 1;
        Object[] data = this.array;

        for (int index = 0; index < length; index += 2) {
            Object key = data[index];
            if (k == null ? key == null : k.equals(key)) {
                return index;
            }
        }

        return -2;
    }

    /**
     * Takes the slot index of a key, as indexOf returns it, not an entry number; anything outside
     * the live slots, including -2, returns null. Removing slot 2 of three entries copies slots 4
     * and 5 down to 2 and 3, then clears slots 4 and 5.
     */
    public final Object removeAt(int index) {
        int length = this.size << 1;
        if (index >= 0 && index < length) {
            int valueIndex = index + 1;
            Object removed = valueIndex < 0 ? null : this.array[valueIndex];

            Object[] data = this.array;
            int moved = length - index - 2;
            if (moved != 0) {
                System.arraycopy(data, index + 2, data, index, moved);
            }

            --this.size;
            Object[] cleared = this.array;
            cleared[length - 2] = null;
            length--;
            cleared[length] = null;
            return removed;
        }
        return null;
    }
}
