package app.core;

import java.util.AbstractList;

/**
 * A list that can be frozen: once mutable is false, every change throws.
 */
public abstract class MutabilityAwareList extends AbstractList implements RandomAccessList {
    public boolean mutable = true;

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
