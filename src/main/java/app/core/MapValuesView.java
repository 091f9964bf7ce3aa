/*
 * Presents every value across all of a multimap's per-key collections as one flat collection,
 * reading and clearing the backing BaseMultimap directly.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection {
    public final AbstractMapping map;

    public MapValuesView(MultiValueMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        ((BaseMultimap) this.map).clear();
    }

    @Override
    public final int size() {
        // Uses the multimap's running totalSize instead of summing each collection.
        return ((BaseMultimap) this.map).totalSize;
    }

    @Override
    public final boolean contains(Object key) {
        // Searches each per-key collection in turn; returns true on the first hit, and false when
        // there are no collections.
        for (Collection collection: (Collection<Collection>) ((BaseMultimap) this.map).map.values()) {
            if (collection.contains(key)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return new ValuesIterator((BaseMultimap) this.map);
    }
}
