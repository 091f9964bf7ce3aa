/*
 * Lazy Kotlin Sequence over a CharSequence that stores the input, a start index, a limit and a
 * match-finding function, leaving all splitting work to SplittingIterator.
 */
package app.core;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SplittingSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final ScanFilterFunction nextMatch;

    public SplittingSequence(CharSequence charSequence, int i, int i2, ScanFilterFunction scanFilterFunction) {
        // A null input is rejected at construction.
        if (charSequence == null) {
            RuntimeChecks.throwParameterIsNull("input");
            throw null;
        }
        this.input = charSequence;
        this.startIndex = i;
        this.limit = i2;
        this.nextMatch = scanFilterFunction;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        // Each call builds a new SplittingIterator reading this sequence's fields.
        return new SplittingIterator(this);
    }
}
