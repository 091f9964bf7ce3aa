/*
 * Iterator that drains first completely before reading second, wrapping each element in a
 * TextWrapper. hasNext and next check the iterators in the same order, so next throws
 * NoSuchElementException only when hasNext would return false.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringSequenceIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public StringSequenceIterator(Iterator it, Iterator it2) {
        this.first = it;
        this.second = it2;
    }

    @Override
    public final boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    // Integers from the first iterator come out as text, followed by the strings of the second.
    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            // The cast needs first to yield Integer objects, and a line below needs second to
            // yield Strings. Any other element type throws ClassCastException.
            return new TextWrapper(((Integer) this.first.next()).toString());
        }
        if (this.second.hasNext()) {
            return new TextWrapper((String) this.second.next());
        }
        throw new NoSuchElementException();
    }
}
