package app.core;

import java.util.Iterator;

/**
 * Exposes the sequence as an Iterable. Each iterator() call delegates to it.
 */
public final class ListIterableAdapter implements Iterable, ElementSource {
    public final IterableSource source;

    public ListIterableAdapter(SplittingSequence sequence) {
        this.source = sequence;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
