/*
 * A slot that claims an index in a ContinuationQueue and later gives it back, handing over the
 * continuations that waited at that index.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationSlot extends ContinuationPool {
    public long slotIndex;
    public FlowOwner owner;

    @Override
    public final boolean allocateLocked(Object obj) {
        ContinuationQueue continuationQueue = (ContinuationQueue) obj;
        // A non-negative index means the slot is already in use, so allocation fails; -1 marks a
        // free slot.
        if (this.slotIndex >= 0) {
            return false;
        }
        long index = continuationQueue.nextIndex;
        // Keeps the queue's minIndex no greater than the index just claimed.
        if (index < continuationQueue.minIndex) {
            continuationQueue.minIndex = index;
        }
        this.slotIndex = index;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(Object obj) {
        ContinuationQueue continuationQueue = (ContinuationQueue) obj;
        long index = this.slotIndex;
        this.slotIndex = -1;
        this.owner = null;
        Continuation[] continuationArr = continuationQueue.takeWaiters(index);
        return continuationArr;
    }
}
