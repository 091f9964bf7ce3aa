/*
 * Wraps an iterator and passes each element through transform as next returns it. hasNext and
 * remove go straight to the backing iterator, so a removal affects the underlying collection.
 */
package app.core;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator iterator;

    public TransformingIterator(Iterator iterator) {
        // getClass throws NullPointerException here, so a null iterator is rejected at
        // construction rather than on first use.
        iterator.getClass();
        this.iterator = iterator;
    }

    // Maps each element returned by the backing iterator
    public abstract Object transform(Object element);

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.transform(this.iterator.next());
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
