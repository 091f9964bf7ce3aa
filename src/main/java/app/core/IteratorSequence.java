package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence over the iterator it was built with (kind 2), so it can be walked only once.
 */
public final class IteratorSequence implements Sequence {
    public final int kind;
    public final Object source;

    public IteratorSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return (Iterator) this.source;
    }
}
