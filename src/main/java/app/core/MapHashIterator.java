/*
 * Index-based iterator over a HashMapBase that serves key, entry and value views. It fails fast
 * when the map's modCount differs from the count it expects.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Concrete subclasses must be ModifierWrapper, because next casts this to read kind and source.
 */
public abstract class MapHashIterator implements Iterator {
    public final HashMapBase map;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public MapHashIterator(final HashMapBase map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        // An empty map starts at -1, so hasNext is false at once.
        this.nextIndex = (map.isEmpty() ? -1 : 0);
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        final int nextIndex = this.nextIndex;
        this.lastIndex = nextIndex;
        final int kind = ((ModifierWrapper) this).kind;
        final HashMapBase source = ((ModifierWrapper) this).source;
        Object value;
        // kind 0 returns the key, 1 a MapEntryView on the slot, and any other value the stored
        // value.
        if (kind != 0) {
            if (kind != 1) {
                value = source.valueArray()[nextIndex];
            } else {
                value = new MapEntryView(source, nextIndex);
            }
        } else {
            value = source.keyArray()[nextIndex];
        }
        final int current = this.nextIndex;
        // Example: with size 3, returning index 2 sets nextIndex to -1 and ends the iteration.
        this.nextIndex = ((current + 1 < this.map.size) ? (current + 1) : -1);
        return value;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        final int lastIndex = this.lastIndex;
        if (lastIndex >= 0) {
            // Raising the expected count by 32 lets later checks pass only if map.remove raises
            // modCount by exactly that amount.
            this.expectedModCount += 32;
            final HashMapBase map = this.map;
            map.remove(map.keyArray()[lastIndex]);
            // Steps back one slot: after index 2 was returned, nextIndex 3 becomes 2, the removed
            // entry's slot.
            --this.nextIndex;
            this.lastIndex = -1;
            return;
        }
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
