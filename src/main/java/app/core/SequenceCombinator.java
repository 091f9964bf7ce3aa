/*
 * Maps a Kotlin sequence lazily: nothing is transformed until the iterator is read, and each next
 * call transforms exactly one source element.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The elements of a sequence, each passed through the transform as it is read.
 */
public final class SequenceCombinator implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public SequenceCombinator(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Each call opens a fresh source iterator, so the sequence can be read again if the source
        // allows it.
        final Iterator iterator = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(iterator.next());
            }
        };
    }
}
