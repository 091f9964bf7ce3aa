/*
 * Supplies the list-specific parts of a multimap. Each value collection is wrapped in a list view,
 * the entries view is built once and then reused, and putValue appends to a key's collection while
 * keeping totalSize equal to the number of stored values.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Multimap base whose value collections are lists.
 */
public abstract class MultiValueMap extends BaseMultimap {
    private static final long serialVersionUID = 6588350623831699109L;

    /**
     * Returns the cached entries view, creating it on first use.
     */
    @Override
    public final EntriesView entries() {
        EntriesView result = cachedEntries;
        return (result == null) ? (cachedEntries = entrySet()) : result;
    }

    @Override
    public final boolean equals(Object value) {
        return super.equals(value);
    }

    @Override
    public final WrappedListView createCollection(Object key, Collection collection) {
        List list = (List) collection;
        // A RandomAccess list such as an ArrayList gets the RandomAccessListView variant; a
        // LinkedList gets a plain WrappedListView.
        return list instanceof RandomAccess ? new RandomAccessListView(this, key, list, null)
                : new WrappedListView(this, key, list, null);
    }

    public final boolean putValue(Object key, Object value) {
        // A key is put into the map only after its first value has been added, so this method
        // never leaves an empty collection in the map.
        Collection e = (Collection) map.get(key);
        if (e == null) {
            e = createValues();
            if (e.add(value)) {
                totalSize++;
                map.put(key, e);
                return true;
            } else {
                // A new collection that refuses its first element breaks the Collection contract,
                // so this is treated as an internal error rather than returning false.
                throw new AssertionError("New Collection violated the Collection spec");
            }
        } else if (e.add(value)) {
            totalSize++;
            return true;
        } else {
            // The existing collection refused the value, so neither the map nor totalSize changes.
            return false;
        }
    }
}
