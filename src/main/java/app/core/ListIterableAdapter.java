/*
 * Wraps a Sequence as a Java Iterable by handing back the sequence's own iterator each time
 * iterator() is called.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class ListIterableAdapter implements Iterable, KMappedMarker {
    public final Sequence source;

    public ListIterableAdapter(SplittingSequence sequence) {
        this.source = sequence;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
