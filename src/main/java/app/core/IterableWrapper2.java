/*
 * Turns one of three sources into a Kotlin Sequence, chosen by kind. Kind 0 gives an Iterable's
 * iterator, and kind 1 gives a coroutine-built iterator over a two-argument block. Any other kind
 * returns a stored Iterator as it is.
 */
package app.core;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class IterableWrapper2 implements Sequence {
    public final int kind;
    public final Object source;

    public IterableWrapper2(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                TwoArgFunction function2 = (TwoArgFunction) this.source;
                if (function2 == null) {
                    Checks.throwParameterIsNull("block");
                    throw null;
                }
                // Kotlin's sequence builder iterator: both receiver and completion of the coroutine
                // built from block.
                return kotlin.sequences.SequencesKt.iterator(function2);
            default:
                // The same Iterator object comes back on every call, so this sequence can be
                // walked through in full only once.
                return (Iterator) this.source;
        }
    }
}
