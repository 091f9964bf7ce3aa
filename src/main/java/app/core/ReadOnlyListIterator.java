/*
 * A bidirectional list iterator whose cursor, position, sits between elements. next and hasNext
 * come from the base class. previous steps the cursor back and reads the element it lands on. Any
 * attempt to write through the iterator throws.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over a ReadOnlyList that starts at index and can also walk back; the list can't be
 * changed through it.
 */
public final class ReadOnlyListIterator extends CompositeIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(1, list);
        this.list = list;
        int size = list.size();
        // index may equal size, which puts the cursor after the last element; for a list of size
        // 3, indices 0 to 3 are accepted and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        this.position = index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from position 2 this reads element 1 and leaves the cursor at 1.
        return this.list.get(--this.position);
    }

    @Override
    public final int previousIndex() {
        // This is -1 at the start of the list, as ListIterator requires.
        return this.position - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
