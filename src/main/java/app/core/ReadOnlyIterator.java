package app.core;

import java.util.Iterator;

/**
 * An iterator that cannot remove elements.
 */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
