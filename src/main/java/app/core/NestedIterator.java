package app.core;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterator of a multimap view. Over one key's NestedCollection it walks the values and fails when
 * the collection was swapped underneath; over a MultimapKeySetView it walks the keys, and remove
 * drops the key with all its values. Either way removals keep the owner's totalSize in step.
 */
public final class NestedIterator implements Iterator {
    public final NestedCollection collection;
    public final Collection originalDelegate;
    public final MultimapKeySetView keySet;
    public final Iterator delegateIterator;
    public Map.Entry entry;

    public NestedIterator(NestedCollection collection) {
        this.collection = collection;
        this.originalDelegate = collection.delegate;
        this.keySet = null;
        this.delegateIterator = collection.delegate.iterator();
    }

    public NestedIterator(MultimapKeySetView keySet, Iterator entries) {
        this.collection = null;
        this.originalDelegate = null;
        this.keySet = keySet;
        this.delegateIterator = entries;
    }

    public final void validate() {
        this.collection.refreshDelegate();
        if (this.collection.delegate != this.originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.collection != null) {
            validate();
        }
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (this.collection != null) {
            validate();
            return this.delegateIterator.next();
        }
        this.entry = (Map.Entry) this.delegateIterator.next();
        return this.entry.getKey();
    }

    @Override
    public final void remove() {
        if (this.collection != null) {
            this.delegateIterator.remove();
            this.collection.root.totalSize--;
            this.collection.removeDelegateIfEmpty();
            return;
        }
        if (this.entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) this.entry.getValue();
        this.delegateIterator.remove();
        this.keySet.owner.totalSize -= values.size();
        values.clear();
        this.entry = null;
    }
}
