/*
 * Reads pass through to an iterator on the holder's delegate list, starting at the given index;
 * add, set and remove always throw UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

/**
 * Read-only ListIterator over a string list. The mode is 0 when built from an UnmodifiableStringList and
 * 1 when built from an UnmodifiableLazyStringList, but every method behaves the same in both modes.
 */
public final class StringListIteratorWrapper implements ListIterator {
    public final int mode;
    /**
     * Opened once in the constructor; its cursor is the only position state.
     */
    public final ListIterator iterator;

    public StringListIteratorWrapper(UnmodifiableStringList holder, int i) {
        this.mode = 0;
        List listIterator = holder.delegate;
        // listIterator(i) throws IndexOutOfBoundsException unless 0 <= i <= size; i = size starts
        // past the last element, ready for previous().
        this.iterator = listIterator.listIterator(i);
    }

    public StringListIteratorWrapper(UnmodifiableLazyStringList readOnlyStringList, int i) {
        this.mode = 1;
        List<String> mutableList = readOnlyStringList.delegate;
        this.iterator = mutableList.listIterator(i);
    }

    @Override
    public final void add(Object element) {
        // The String cast runs first, so a non-String argument throws ClassCastException instead
        // of UnsupportedOperationException.
        String str = (String) element;
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasPrevious();
            default:
                return this.iterator.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        ListIterator listIterator = this.iterator;
        switch (i) {
            case 0:
                // Past the end, the underlying iterator throws NoSuchElementException; the cast
                // fails if the delegate holds a non-String.
                return (String) listIterator.next();
            default:
                return (String) listIterator.next();
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                // nextIndex and previousIndex report the cursor of the underlying iterator, for
                // example 2 and 1 after two next() calls from index 0.
                return this.iterator.nextIndex();
            default:
                return this.iterator.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        int i = this.mode;
        ListIterator listIterator = this.iterator;
        switch (i) {
            case 0:
                // Before the first element this throws NoSuchElementException from the underlying
                // iterator.
                return (String) listIterator.previous();
            default:
                return (String) listIterator.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.iterator.previousIndex();
            default:
                return this.iterator.previousIndex();
        }
    }

    @Override
    public final void remove() {
        // Removal is refused even right after next(), so the delegate list cannot shrink through
        // this iterator.
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
