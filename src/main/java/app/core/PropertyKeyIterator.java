package app.core;

import java.util.Iterator;

/**
 * The property names of a script object, each as a text value.
 */
public final class PropertyKeyIterator implements Iterator {
    public final Iterator keys;

    public PropertyKeyIterator(Iterator keys) {
        this.keys = keys;
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return new TextWrapper((String) this.keys.next());
    }
}
