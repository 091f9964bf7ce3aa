/*
 * Splits a sequence into an unmodifiable list of strings by draining a DelimiterTokenIterator. The
 * iterator is built from the strategy and from this splitter, whose trimmer and limit it can read.
 */
package app.core;

import com.google.common.base.CharMatcher;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StringSplitter {
    public final TypedDelegate strategy;
    public final CharMatcher trimmer;
    public final int limit;

    public StringSplitter(TypedDelegate strategy) {
        this.strategy = strategy;
        // Fixed for every instance: the trimmer matches no characters and the limit is the largest
        // int.
        this.trimmer = CharMatcher.none();
        this.limit = Integer.MAX_VALUE;
    }

    public final List splitToList(CharSequence sequence) {
        // getClass() throws NullPointerException on a null sequence before any work starts.
        sequence.getClass();

        AbstractIterator iterator = new DelimiterTokenIterator(this.strategy, this, sequence);
        ArrayList result = new ArrayList();

        while(iterator.hasNext()) {
            result.add((String)iterator.next());
        }

        return Collections.unmodifiableList(result);
    }
}
