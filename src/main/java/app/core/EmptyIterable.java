/*
 * Iterable with no elements; every call returns one shared empty iterator.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override

    public final Iterator iterator() {

        return NoElementsIterator.INSTANCE;
    }
}
