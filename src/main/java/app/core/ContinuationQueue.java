package app.core;

import kotlin.coroutines.Continuation;

/**
 * A shared flow's buffer as its collector slots (ContinuationSlot) see it: the index that a new
 * collector starts from, the lowest index that a collector still holds, and the suspended emitters
 * that may go on once a collector leaves an index.
 */
public abstract class ContinuationQueue {
    public long nextIndex;
    public long minIndex;

    /** The emitters to resume now that no collector is left at index; null entries are skipped. */
    public abstract Continuation[] takeWaiters(long index);
}
