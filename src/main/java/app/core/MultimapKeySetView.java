/*
 * Live key-set view over a multimap's backing map from keys to value collections. Queries delegate
 * to the map or its key set. A removal also clears the removed collection and subtracts its size
 * from the owner's totalSize, which keeps the multimap's value count in step.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySetView extends FixedSet {
    public final BaseMultimap owner;
    public final Map map;

    public MultimapKeySetView(BaseMultimap multimap, Map map) {
        super(0);
        this.owner = multimap;
        // getClass() throws NullPointerException for a null map before it is stored.
        map.getClass();
        this.map = (Map) map;
    }

    @Override
    public final void clear() {
        // Entries are cleared one at a time through NestedIterator rather than by clearing the map
        // directly.
        NestedIterator it = (NestedIterator) iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new NestedIterator(this, entries);
    }

    @Override
    public final boolean remove(Object obj) {
        // For example, removing a key mapped to 3 values clears them, lowers totalSize by 3 and
        // returns true. A key with an empty collection is still removed but returns false, and an
        // absent key returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        this.owner.totalSize -= size;
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
