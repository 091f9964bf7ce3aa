package app.core;

/**
 * Counts the parts of a job that are still running; callback hears onDone when the last one ends.
 */
public final class PendingCounter {
    public final EventSink callback;
    public int pending;

    public PendingCounter(int pending, EventSink callback) {
        this.pending = pending;
        this.callback = callback;
    }
}
