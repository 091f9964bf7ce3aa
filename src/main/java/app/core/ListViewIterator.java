/*
 * Both constructors capture the view's current delegate list and open an iterator on it, the
 * second starting at index; that iterator then serves every call. Each read, set and add first
 * calls validate, which refreshes the view's delegate and compares it by identity, not equality.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;

/**
 * List iterator of one key's values in a multimap. It fails when the list was swapped underneath;
 * adds and removes keep the map-wide totalSize in step and register or drop the key.
 */
public final class ListViewIterator implements ListIterator {
    public final WrappedListView list;
    public final Object originalDelegate;
    public final ListIterator delegateIterator;

    public ListViewIterator(WrappedListView list) {
        this.list = list;
        this.originalDelegate = list.delegate;
        this.delegateIterator = ((List) list.delegate).listIterator();
    }

    public ListViewIterator(WrappedListView list, int index) {
        this.list = list;
        this.originalDelegate = list.delegate;
        this.delegateIterator = ((List) list.delegate).listIterator(index);
    }

    public final void validate() {
        this.list.refreshDelegate();
        if (this.list.delegate != this.originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validate();
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validate();
        return this.delegateIterator.next();
    }

    @Override
    public final boolean hasPrevious() {
        validate();
        return this.delegateIterator.hasPrevious();
    }

    @Override
    public final Object previous() {
        validate();
        return this.delegateIterator.previous();
    }

    @Override
    public final int nextIndex() {
        validate();
        return this.delegateIterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        validate();
        return this.delegateIterator.previousIndex();
    }

    @Override
    public final void remove() {
        // remove skips validate. The delegate iterator throws if next or previous was not called
        // first, so the count only drops after a removal succeeds.
        this.delegateIterator.remove();
        this.list.root2.totalSize--;
        this.list.removeDelegateIfEmpty();
    }

    @Override
    public final void set(Object value) {
        validate();
        this.delegateIterator.set(value);
    }

    @Override
    public final void add(Object value) {
        // Emptiness is read before the add because only the first element into an empty list needs
        // putDelegate to register it. After the add, isEmpty would always be false.
        boolean wasEmpty = this.list.isEmpty();
        validate();
        this.delegateIterator.add(value);
        this.list.root2.totalSize++;
        if (wasEmpty) {
            this.list.putDelegate();
        }
    }
}
