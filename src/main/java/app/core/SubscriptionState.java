/*
 * Immutable snapshot of a subject's observers plus a terminated flag. add and remove build new
 * arrays and leave the old one untouched, which lets SubjectState swap whole states by
 * compare-and-set.
 */
package app.core;

/**
 * The observers of a subject at one moment, and whether it has terminated. Adding or removing an
 * observer gives a new state.
 */
public final class SubscriptionState {
    public static final SourceObserver[] EMPTY_OBSERVERS = new SourceObserver[0];
    public static final SubscriptionState TERMINATED = new SubscriptionState(true, EMPTY_OBSERVERS);
    public static final SubscriptionState EMPTY = new SubscriptionState(false, EMPTY_OBSERVERS);

    public final boolean terminated;
    public final SourceObserver[] observers;

    public SubscriptionState(boolean terminated, SourceObserver[] observers) {
        this.terminated = terminated;
        this.observers = observers;
    }

    public final SubscriptionState add(SourceObserver observer) {
        int n = observers.length;
        // Copy-on-write: [a, b] plus c gives a new [a, b, c], and the terminated flag carries
        // over.
        SourceObserver[] next = new SourceObserver[n + 1];
        System.arraycopy(observers, 0, next, 0, n);
        next[n] = observer;
        return new SubscriptionState(terminated, next);
    }

    public final SubscriptionState remove(SourceObserver observer) {
        SourceObserver[] current = observers;
        int n = current.length;
        // When the last observer leaves, the shared EMPTY state is returned.
        if (n == 1 && current[0] == observer) {
            return EMPTY;
        }
        if (n == 0) {
            return this;
        }
        SourceObserver[] next = new SourceObserver[n - 1];
        int j = 0;
        for (SourceObserver o : current) {
            if (o != observer) {
                // A kept entry past n - 1 means observer was absent, so the unchanged state is
                // returned: [a, b, c] minus d gives this.
                if (j == n - 1) {
                    return this;
                }
                // Matching is by identity, and every copy of observer is dropped: [a, b, c] minus
                // b gives [a, c].
                next[j++] = o;
            }
        }
        if (j == 0) {
            return EMPTY;
        }
        // The array is shrunk when more than one copy was removed.
        if (j < n - 1) {
            SourceObserver[] trimmed = new SourceObserver[j];
            System.arraycopy(next, 0, trimmed, 0, j);
            next = trimmed;
        }
        return new SubscriptionState(terminated, next);
    }
}
