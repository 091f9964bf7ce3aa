/*
 * Shared, stateless empty iterator: hasNext is always false and next always throws; remove keeps
 * Iterator's default, which throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over nothing. */
public final class NoElementsIterator implements Iterator {
    public static final NoElementsIterator INSTANCE = new NoElementsIterator();

    private NoElementsIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
