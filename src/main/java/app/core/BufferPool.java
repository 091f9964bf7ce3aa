/*
 * Keeps a lock-free pool of reusable byte segments, split into slots picked by the thread id. Each
 * slot is an AtomicReference to the head of a singly linked chain: recycle pushes a segment onto
 * it and obtain takes the whole chain and puts back its tail. While obtain works on a slot it
 * parks EMPTY_BUFFER there as a busy marker. A recycle that meets the marker drops its segment,
 * and a concurrent obtain allocates a fresh one.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    public static final PooledSegment EMPTY_BUFFER;
    public static final int SLOT_COUNT;
    public static final AtomicReference[] pool;

    static {
        PooledSegment segment = new PooledSegment(new byte[0], 0, 0, false, false);
        EMPTY_BUFFER = segment;
        // The slot count is a power of two no larger than twice the processor count: 4 processors
        // give highestOneBit(7) = 4, and 1 processor gives 1.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        SLOT_COUNT = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        pool = atomicReferenceArr;
    }

    public static final void recycle(PooledSegment segment) {
        // Only a segment unlinked from any chain may be pooled, and shared segments are never
        // pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!segment.shared) {
            Thread currentThread = Thread.currentThread();
            NullChecks.checkExpressionNotNull(currentThread, "Thread.currentThread()");
            // Because SLOT_COUNT is a power of two, masking the thread id with SLOT_COUNT - 1
            // always gives a valid index.
            AtomicReference atomicReference = pool[(int) (currentThread.getId() & ((long) (SLOT_COUNT - 1)))];
            PooledSegment first = (PooledSegment) atomicReference.get();
            if (first != EMPTY_BUFFER) {
                // The head's limit field holds the running byte total of the chain: each push adds
                // 8192, and pushes stop once the total reaches 65536, so a slot holds at most
                // eight segments.
                if ((first != null ? first.limit : 0) < 65536) {
                    segment.next = first;
                    segment.pos = 0;
                    segment.limit = (first != null ? first.limit : 0) + 8192;
                    // The push is retried only while the slot still holds the same head; if the
                    // slot changed, the segment is dropped rather than merged.
                    while (!atomicReference.compareAndSet(first, segment)) {
                        if (atomicReference.get() != first) {
                            segment.next = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    public static final PooledSegment obtain() {
        Thread currentThread = Thread.currentThread();
        NullChecks.checkExpressionNotNull(currentThread, "Thread.currentThread()");
        AtomicReference atomicReference = pool[(int) (currentThread.getId() & ((long) (SLOT_COUNT - 1)))];
        PooledSegment andSet = (PooledSegment) atomicReference.getAndSet(EMPTY_BUFFER);
        // An empty slot gets its null restored over the busy marker, and a new segment is
        // allocated.
        if (andSet == null) {
            atomicReference.set(null);
            return new PooledSegment();
        } else if (andSet == EMPTY_BUFFER) {
            return new PooledSegment();
        } else {
            // The rest of the chain goes back into the slot, and the returned segment is detached
            // with its limit cleared; its pos was already reset to 0 by recycle.
            atomicReference.set(andSet.next);
            andSet.next = null;
            andSet.limit = 0;
            return andSet;
        }
    }
}
