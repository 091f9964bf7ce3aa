/*
 * Shows a KeyValueArrayMap's pairs as entries without copying them. Entry i reads its key from
 * array slot 2i and its value from slot 2i+1, and size and iteration read the map's size field
 * each time. Removal through the iterator goes to the map's removeAt with the key slot.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Entry set of a KeyValueArrayMap; its entries read and write the map's array in place. */
public final class KeyValueEntrySet extends AbstractSet {
    public final KeyValueArrayMap map;

    public KeyValueEntrySet(KeyValueArrayMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int next;
            // True only between next() and remove(), so two remove() calls in a row throw
            // IllegalStateException.
            boolean removable;

            @Override
            public boolean hasNext() {
                return next < map.size;
            }

            @Override
            public Object next() {
                if (next >= map.size) {
                    throw new NoSuchElementException();
                }
                removable = true;
                return new IndexEntry(next++);
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                removable = false;
                // Steps next back onto the entry just returned: after entry 2 is returned, next is
                // 3, slot 4 is removed, and the following next() reads index 2 again.
                map.removeAt(--next << 1);
            }
        };
    }

    @Override
    public final int size() {
        return map.size;
    }

    /**
     * Bound to an index rather than a pair, so it reports whatever the map holds at that index
     * when read.
     */
    public final class IndexEntry implements Map.Entry {
        public final int index;

        public IndexEntry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return map.array[index << 1];
        }

        @Override
        public Object getValue() {
            return map.array[(index << 1) + 1];
        }

        @Override
        public Object setValue(Object value) {
            int valueIndex = (index << 1) + 1;
            Object previous = map.array[valueIndex];
            map.array[valueIndex] = value;
            return previous;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) obj;
            Object key = getKey();
            Object value = getValue();
            // Key and value are compared as Map.Entry requires, with nulls equal only to nulls.
            return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                    && (value == null ? other.getValue() == null : value.equals(other.getValue()));
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
    }
}
