/*
 * A live view of the values stored under one key of a multimap, keeping the root's per-key map and
 * its total value count in step with every change. A view with no parent owns the map entry: it
 * stores its collection when the first value arrives and removes the key once the collection
 * empties. A nested view passes those steps to its parent chain. Before reads and single-element
 * changes, it checks that its parent still wraps the same collection it saw when created.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public abstract class NestedCollection extends AbstractCollection {

    public final Object key;
    public Collection delegate;
    public final BaseMultimap root;
    public final NestedCollection parent;
    public final Collection ancestorDelegate;

    /**
     * ancestorDelegate snapshots the parent's collection at construction; refreshDelegate compares
     * against it to detect that the parent was given a new collection.
     */
    public NestedCollection(BaseMultimap baseMultimap, Object obj, Collection collection, NestedCollection parentCollection) {
        this.root = baseMultimap;
        this.key = obj;
        this.delegate = collection;
        this.parent = parentCollection;
        ancestorDelegate = parentCollection == null ? null : parentCollection.delegate;
    }

    @Override
    public final boolean add(Object obj) {
        refreshDelegate();
        // An empty collection is not kept in the map, so the first successful add must store it
        // there.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(obj);
        if (changed) {
            root.totalSize++;
            if (wasEmpty) {
                putDelegate();
            }
        }

        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        } else {
            // size() refreshes the delegate first, so the bulk add below works on the current
            // collection.
            int oldSize = size();
            boolean changed = delegate.addAll(collection);
            if (changed) {
                // Counts actual growth, not the input size: adding a, b and b to a set that holds
                // a takes its size from 1 to 2, so totalSize rises by 1.
                int added = delegate.size() - oldSize;
                root.totalSize += added;
                if (oldSize == 0) {
                    putDelegate();
                }
            }

            return changed;
        }
    }

    public final void putDelegate() {
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.putDelegate();
        } else {
            root.map.put(key, delegate);
        }

    }

    public final void refreshDelegate() {
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.refreshDelegate();
            // The parent swapped in a different collection after this view was made, so this
            // view's delegate is stale.
            if (parent.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection stored = (Collection) root.map.get(key);
            if (stored != null) {
                delegate = stored;
            }
        }

    }

    @Override
    public final void clear() {
        // Removing all values drops the key from the map; an already empty view changes nothing.
        int oldSize = size();
        if (oldSize != 0) {
            delegate.clear();
            root.totalSize -= oldSize;
            removeDelegateIfEmpty();
        }

    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            refreshDelegate();
            return delegate.equals(other);
        }
    }

    public final void removeDelegateIfEmpty() {
        NestedCollection parent = this.parent;
        if (parent != null) {
            parent.removeDelegateIfEmpty();
        } else {
            if (delegate.isEmpty()) {
                root.map.remove(key);
            }

        }
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new NestedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean changed = delegate.remove(obj);
        if (changed) {
            root.totalSize--;
            removeDelegateIfEmpty();
        }

        return changed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        } else {
            int oldSize = size();
            boolean changed = delegate.removeAll(collection);
            if (changed) {
                // delta is negative here: removing two of five values takes 3 - 5 = 2 off
                // totalSize.
                int delta = delegate.size() - oldSize;
                root.totalSize += delta;
                removeDelegateIfEmpty();
            }

            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Fails fast on a null argument; an empty argument clears the view, unlike in removeAll.
        collection.getClass();
        int oldSize = size();
        boolean changed = delegate.retainAll(collection);
        if (changed) {
            int delta = delegate.size() - oldSize;
            root.totalSize += delta;
            removeDelegateIfEmpty();
        }

        return changed;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }
}
