/*
 * Gives a map entry that keeps its key and the array slot where it was last seen, finding the slot
 * again by key when that slot no longer holds the key. When the map has a backing map, reads and
 * writes go straight to it instead of to the arrays.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/**
 * One entry of a HashMapBase, found again by its key when the map has moved it; writes go through
 * to the map.
 */
public final class MapEntryView extends AbstractMapEntry {
    public final HashMapBase map;
    public final Object key;
    public int lastKnownIndex;

    public MapEntryView(HashMapBase map, int index) {
        this.map = map;
        this.key = map.keyArray()[index];
        this.lastKnownIndex = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * The cached index is kept only if it is in range and still holds this key; otherwise indexOf
     * searches again, and -1 means the key is gone.
     */
    private void updateLastKnownIndex() {
        int index = this.lastKnownIndex;
        if (index == -1 || index >= this.map.size() || !Objects.equals(this.key, this.map.keyArray()[index])) {
            this.lastKnownIndex = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getValue() {
        Map delegate = this.map.backingMap();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        updateLastKnownIndex();
        return this.lastKnownIndex == -1 ? null : this.map.valueArray()[this.lastKnownIndex];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.backingMap();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        updateLastKnownIndex();
        // A key that has been removed is put back through the map, so writing to the entry
        // recreates it and returns null as the old value.
        if (this.lastKnownIndex == -1) {
            this.map.put(this.key, value);
            return null;
        }
        Object[] values = this.map.valueArray();
        Object old = values[this.lastKnownIndex];
        values[this.lastKnownIndex] = value;
        return old;
    }
}
