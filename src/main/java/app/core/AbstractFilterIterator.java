/*
 * Filters the items of an underlying iterator and yields only those the source accepts. hasNext
 * scans ahead and caches the first match in nextValue, and next hands that value out and resets
 * the state so the following hasNext scans again. The code casts itself to IteratorAdapter for its
 * kind, iterator and source, so only instances that are also IteratorAdapter can use it.
 */
package app.core;

import java.util.NoSuchElementException;

public abstract class AbstractFilterIterator extends ReadOnlyIterator {

    /**
     * Holds the match found by hasNext until next returns it; next then clears it to null.
     */
    public Object nextValue;

    // 1: value ready, 2: needs computing, 3: done, 4: computing
    public int state = 2;

    @Override
    public final boolean hasNext() {
        if (state == 4) {
            throw new IllegalStateException();
        }
        // HashUtils.toOrdinal maps the state: ordinal 0 answers true without scanning, ordinal 2
        // answers false, and any other ordinal falls through to a fresh scan.
        int ordinal = HashUtils.toOrdinal(state);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        // Marking the state as computing first means a reentrant hasNext, for example from inside
        // the matcher, throws the IllegalStateException above instead of starting a nested scan.
        state = 4;
        // Kind 0 asks an ItemMatcher source to accept each item; any other kind keeps items
        // contained in the ElementFilter source's elements.
        switch (((IteratorAdapter) this).kind) {
            case 0: {
                while (((IteratorAdapter) this).iterator.hasNext()) {
                    Object currentItem = ((IteratorAdapter) this).iterator.next();
                    if (((ItemMatcher) ((IteratorAdapter) this).source).apply(currentItem)) {
                        nextValue = currentItem;
                        if (state == 3) {
                            return false;
                        }
                        state = 1;
                        return true;
                    }
                }
                break;
            }
            default:
                while (((IteratorAdapter) this).iterator.hasNext()) {
                    Object currentItem = ((IteratorAdapter) this).iterator.next();
                    if (((ElementFilter) ((IteratorAdapter) this).source).elements.contains(currentItem)) {
                        nextValue = currentItem;
                        if (state == 3) {
                            return false;
                        }
                        state = 1;
                        return true;
                    }
                }
                break;
        }
        // The underlying iterator ran out with no match, so the iterator is finished and the scan
        // is not repeated.
        state = 3;
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to "needs computing" makes the next hasNext look for a fresh match instead of
        // returning the one just consumed.
        state = 2;
        Object value = nextValue;
        nextValue = null;
        return value;
    }
}
