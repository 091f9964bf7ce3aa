/*
 * Shows a multimap's submap as a map from each key to its values, without copying it. Reads go to
 * the submap, and value collections come back wrapped through the owner's createCollection. Every
 * removal path (remove, clear, and removal through the entry set or its iterator) lowers the
 * owner's totalSize by the number of values dropped and then clears the dropped collection. This
 * keeps the owner's count equal to the values it still holds.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A multimap seen as a map from each key to its values: a live view of the owner's submap, whose
 * value collections come wrapped, so that changes through them reach the owner's total count.
 */
public class EntriesView extends AbstractMap {
    public final BaseMultimap owner;
    public final Map submap;

    public EntriesView(BaseMultimap owner, Map submap) {
        this.owner = owner;
        this.submap = submap;
    }

    /**
     * A key of the wrong type or a null key can make the submap throw; that is treated as "not
     * present" rather than passed on to the caller.
     */
    @Override
    public boolean containsKey(Object key) {
        try {
            return this.submap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Object get(Object key) {
        Collection collection;
        try {
            collection = (Collection) this.submap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        if (collection == null) {
            return null;
        }
        // The raw collection is never handed out; wrapping it lets writes through it update the
        // owner's count.
        return this.owner.createCollection(key, collection);
    }

    @Override
    public Set keySet() {
        return this.owner.keySet();
    }

    @Override
    public int size() {
        return this.submap.size();
    }

    /** Removes the key and returns a copy of its values. */
    @Override
    public Object remove(Object key) {
        // The values are copied before the clear below, or the returned collection would be empty.
        // Example: a key holding 3 values with totalSize 10 leaves totalSize 7 and returns a fresh
        // collection of those 3.
        Collection collection = (Collection) this.submap.remove(key);
        if (collection == null) {
            return null;
        }
        Collection output = this.owner.createValues();
        output.addAll(collection);
        this.owner.totalSize -= collection.size();
        collection.clear();
        return output;
    }

    @Override
    public boolean equals(Object object) {
        return this == object || this.submap.equals(object);
    }

    @Override
    public int hashCode() {
        return this.submap.hashCode();
    }

    @Override
    public String toString() {
        return this.submap.toString();
    }

    @Override
    public void clear() {
        // A view over the owner's whole map can let the owner clear everything at once; a narrower
        // view must remove its entries one at a time so that only their values are subtracted.
        if (this.submap == this.owner.map) {
            this.owner.clear();
        } else {
            Iterator iterator = entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /** The entry with its values wrapped, or null for null. */
    public final Map.Entry wrapEntry(Map.Entry entry) {
        if (entry == null) {
            return null;
        }
        Object key = entry.getKey();
        return new AbstractMap.SimpleImmutableEntry(key, this.owner.createCollection(key, (Collection) entry.getValue()));
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator delegate = submap.entrySet().iterator();
                return new Iterator() {
                    // The values of the entry last returned by next(); remove() needs them to fix
                    // the count. It is set to null after a removal, so a second remove() without
                    // next() throws.
                    Collection collection;

                    @Override
                    public boolean hasNext() {
                        return delegate.hasNext();
                    }

                    @Override
                    public Object next() {
                        Map.Entry entry = (Map.Entry) delegate.next();
                        this.collection = (Collection) entry.getValue();
                        return wrapEntry(entry);
                    }

                    @Override
                    public void remove() {
                        if (this.collection == null) {
                            throw new IllegalStateException("no calls to next() since the last call to remove()");
                        }
                        delegate.remove();
                        // The count is lowered before the clear, while the collection still
                        // reports its size.
                        owner.totalSize -= this.collection.size();
                        this.collection.clear();
                        this.collection = null;
                    }
                };
            }

            @Override
            public int size() {
                return submap.size();
            }

            @Override
            public boolean contains(Object o) {
                try {
                    return submap.entrySet().contains(o);
                } catch (ClassCastException | NullPointerException e) {
                    return false;
                }
            }

            @Override
            public boolean remove(Object o) {
                // The contains check matches key and value, so an entry whose key is present with
                // other values is left alone.
                if (!contains(o)) {
                    return false;
                }
                Collection collection = (Collection) submap.remove(((Map.Entry) o).getKey());
                if (collection != null) {
                    owner.totalSize -= collection.size();
                    collection.clear();
                }
                return true;
            }
        };
    }
}
