package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StringSplitter {
    public final TypedDelegate strategy;
    public final CharFilter trimmer;
    public final int limit;

    public StringSplitter(TypedDelegate strategy) {
        this.strategy = strategy;
        // Defaults are no trimming and no split limit.
        this.trimmer = NoCharFilter.INSTANCE;
        this.limit = Integer.MAX_VALUE;
    }

    public final List splitToList(CharSequence sequence) {
        // Throws NullPointerException on null input before any splitting starts.
        sequence.getClass();

        TokenIterator iterator = new DelimiterTokenIterator(this.strategy, this, sequence);
        ArrayList result = new ArrayList();

        while(iterator.hasNext()) {
            result.add((String)iterator.next());
        }

        // Callers get a read-only list.
        return Collections.unmodifiableList(result);
    }
}
