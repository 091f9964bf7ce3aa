/*
 * Abstract set whose mutating operations are gated by an int mode: mode 1 rejects add, addAll,
 * clear, remove, removeAll and retainAll with UnsupportedOperationException, while other modes
 * pass single additions, clearing and single removals on to AbstractSet. Bulk removal and
 * retention work only in mode 0; other modes reject them. Element storage, iteration and size are
 * left to subclasses, and the removal paths depend on their iterator supporting remove.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// Mode 1 makes the set read-only; mode 0 also supports bulk removal.
public abstract class FixedSet extends AbstractSet<Object> {

    /**
     * Public and mutable, so changing it changes how every later call behaves.
     */
    public int mode;

    public FixedSet(int mode) {
        this.mode = mode;
    }

    public final boolean add(Object o) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
        }
        return super.add(o);
    }

    public final boolean addAll(Collection<?> collection) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public void clear() {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                break;
        }
    }

    public boolean remove(Object o) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
        }
        return super.remove(o);
    }

    public boolean removeAll(Collection<?> collection) {
        switch (mode) {
            case 0:
                boolean result = false;
                // Forces a NullPointerException on a null argument before any element is touched.
                collection.getClass();
                // When the argument is a larger set, scan this set and query the argument instead:
                // removing a 1000-element set from 10 elements costs 10 contains checks rather
                // than 1000 removes.
                if (collection instanceof Set && collection.size() > size()) {
                    Iterator<?> it = iterator();
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            it.remove();
                            result = true;
                        }
                    }
                    return result;
                }
                for (Object obj : collection) {
                    result |= remove(obj);
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean retainAll(Collection<?> collection) {
        switch (mode) {
            case 0:
                collection.getClass();
                return super.retainAll(collection);
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Defaults to mode 1, the read-only mode.
     */
    public FixedSet() {
        this(1);
    }
}
