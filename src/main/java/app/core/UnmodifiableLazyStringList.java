/*
 * A read-only view over a LazyTextList. Reads, size and byte-string lookups go to the delegate,
 * and addByteString throws UnsupportedOperationException. The iterators are wrapper types built
 * over this view. AbstractList's add, set and remove are not overridden, so they also throw.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements LazyTextList, RandomAccess {
    public final LazyTextList delegate;

    public UnmodifiableLazyStringList(LazyTextList lazyTextList) {
        this.delegate = lazyTextList;
    }

    @Override
    public final void addByteString(ByteChecks byteSequence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final LazyTextList asUnmodifiableView() {
        // Already an unmodifiable view, so it returns itself rather than wrapping again.
        return this;
    }

    @Override
    public final Object getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public final List getUnderlyingList() {
        // Returns whatever list the delegate exposes; this view adds no wrapping around it.
        return this.delegate.getUnderlyingList();
    }

    @Override
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StringListIteratorWrapper(this, index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object get(int index) {
        // The element is cast to String, so the delegate's get must return Strings here.
        return (String) this.delegate.get(index);
    }
}
