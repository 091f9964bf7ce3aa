package app.core;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the elements of the array that an ObjectIterable holds, whatever its element type.
 */
public final class ObjectIterator implements Iterator {
    public final ObjectIterable iterable;
    public int index;

    public ObjectIterator(ObjectIterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean hasNext() {
        return this.index < Array.getLength(this.iterable.source);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return Array.get(this.iterable.source, this.index++);
    }
}
