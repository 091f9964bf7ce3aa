/*
 * A List view over a wrapped list that copies on first write. Reads go to current. The first add,
 * remove or set replaces current with an ArrayList copy of original, so original is never changed
 * through this wrapper.
 */
package app.core;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList extends AbstractList implements RandomAccess, Serializable {
    public final List original;
    /**
     * current is the same reference as original until the first mutation, and the identity checks
     * below rely on that.
     */
    public List current;

    public CopyOnWriteList(List list) {
        this.original = list;
        this.current = list;
    }

    /**
     * Serialization writes a plain ArrayList of the current elements, so deserializing gives an
     * ArrayList and not this class.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new ArrayList(this.current);
    }

    @Override
    public final void add(int i, Object obj) {
        // AbstractList routes add(Object) to this method at index size(), so appends also trigger
        // the copy.
        if (this.current == this.original) {
            this.current = new ArrayList(this.original);
        }
        this.current.add(i, obj);
    }

    @Override
    public final Object get(int i) {
        return this.current.get(i);
    }

    @Override
    public final Object remove(int i) {
        if (this.current == this.original) {
            this.current = new ArrayList(this.original);
        }
        return this.current.remove(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        if (this.current == this.original) {
            this.current = new ArrayList(this.original);
        }
        return this.current.set(i, obj);
    }

    @Override
    public final int size() {
        return this.current.size();
    }
}
