/*
 * Makes any object iterable by handing it to a new ObjectIterator on each iterator call.
 */
package app.core;

import java.util.Iterator;

public final class ObjectIterable implements Iterable {
    public final Object source;

    public ObjectIterable(Object source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ObjectIterator(this);
    }
}
