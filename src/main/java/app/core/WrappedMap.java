/*
 * Reads go straight to the wrapped map. Each removal path also lowers owner.totalSize by the size
 * of the removed collection, so the multimap's value count stays in step. Iterator removal, remove
 * and clear all do this.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map view of a multimap: each key maps to the collection of its values, read and written
 * through to the wrapped map. Removing a key removes all its values from the multimap.
 */
public class WrappedMap extends AbstractMap {
    public final BaseMultimap owner;
    public final Map wrapped;

    public WrappedMap(BaseMultimap owner, Map wrapped) {
        this.owner = owner;
        this.wrapped = wrapped;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator entries = wrapped.entrySet().iterator();
                return new Iterator() {
                    // The value collection from the last next call, kept so that remove knows how
                    // many values leave the count.
                    private Collection last;

                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public Object next() {
                        Map.Entry entry = (Map.Entry) entries.next();
                        last = (Collection) entry.getValue();
                        return entry;
                    }

                    @Override
                    public void remove() {
                        entries.remove();
                        owner.totalSize -= last.size();
                    }
                };
            }

            @Override
            public int size() {
                // One entry per key, not per value.
                return wrapped.size();
            }
        };
    }

    @Override
    public boolean containsKey(Object key) {
        return this.wrapped.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return this.wrapped.get(key);
    }

    @Override
    public int size() {
        return this.wrapped.size();
    }

    /** The removed values leave the multimap's count as well. */
    @Override
    public Object remove(Object key) {
        Collection values = (Collection) this.wrapped.remove(key);
        if (values != null) {
            // A key with no entry returns null and leaves the count unchanged.
            this.owner.totalSize -= values.size();
        }
        return values;
    }

    @Override
    public void clear() {
        // When this map wraps the owner's whole map, clearing is handed to owner.clear().
        if (this.wrapped == this.owner.map) {
            this.owner.clear();
            return;
        }
        // Otherwise each key's collection is counted off and emptied, and then its key is removed
        // through the iterator so that the iteration stays valid.
        Iterator iterator = this.wrapped.keySet().iterator();
        while (iterator.hasNext()) {
            Collection values = (Collection) this.wrapped.get(iterator.next());
            this.owner.totalSize -= values.size();
            values.clear();
            iterator.remove();
        }
    }
}
