package app.core;

import java.util.Queue;

import rx.exceptions.MissingBackpressureException;
import rx.internal.util.atomic.SpscAtomicArrayQueue;

/**
 * Bounded buffer of one source's items, ahead of the operator that combines them. A null item is
 * stored as AppUtils2.CLOSED_SENTINEL; terminalState is handed out once every item before it has
 * been released.
 */
public final class BatchBuffer {
    public static final int SIZE = rx.internal.util.RxRingBuffer.SIZE;
    public Queue items;
    public volatile Object terminalState;

    public BatchBuffer() {
        this.items = new SpscAtomicArrayQueue(SIZE);
    }

    public BatchBuffer(int size, boolean multiConsumer) {
        this.items = multiConsumer ? new BoundedQueue(size) : new SpscAtomicArrayQueue(size);
    }

    public final void offer(Object value) throws MissingBackpressureException {
        boolean unusable = false;
        boolean full = false;
        synchronized (this) {
            Queue q = items;
            if (q != null) {
                full = !q.offer(value == null ? AppUtils2.CLOSED_SENTINEL : value);
            } else {
                unusable = true;
            }
        }
        if (unusable) {
            throw new IllegalStateException("This instance has been unsubscribed and the queue is no longer usable.");
        }
        if (full) {
            throw new MissingBackpressureException();
        }
    }

    /**
     * The oldest item without removing it, or the terminal state once no item is left; null when
     * there is neither.
     */
    public final Object poll() {
        synchronized (this) {
            Queue q = items;
            if (q == null) {
                return null;
            }
            Object o = q.peek();
            Object ts = terminalState;
            if (o == null && ts != null) {
                o = ts;
            }
            return o;
        }
    }

    /**
     * Removes the oldest item; once no item is left, the terminal state is taken instead.
     */
    public final Object releaseItem() {
        synchronized (this) {
            Queue q = items;
            if (q == null) {
                return null;
            }
            Object o = q.poll();
            Object ts = terminalState;
            if (o == null && ts != null && q.peek() == null) {
                o = ts;
                terminalState = null;
            }
            return o;
        }
    }
}
