/*
 * Pairs an iterator with the object it came from and records which constructor ran.
 */
package app.core;

import java.util.Iterator;

public final class IteratorAdapter extends AbstractFilterIterator {

    /**
     * 0 means a given iterator paired with its matcher; 1 means a fresh iterator over the holder's
     * items.
     */
    public final int kind;
    public final Iterator iterator;
    public final Object source;

    public IteratorAdapter(Iterator iterator, ItemMatcher matcher) {
        kind = 0;
        this.iterator = iterator;
        source = matcher;
    }

    public IteratorAdapter(IterableHolder holder) {
        kind = 1;
        source = holder;
        iterator = holder.items.iterator();
    }
}
