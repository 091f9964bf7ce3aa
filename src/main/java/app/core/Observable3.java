package app.core;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.MissingBackpressureException;
import rx.internal.operators.BackpressureUtils;

/**
 * Merges the items of its sources (each read by a BufferedSubscriber2) into one child, no more
 * than the child requested. One thread at a time emits (emitting); an item that can't go at once
 * waits in its source's queue until the next drain. The first error ends the merge.
 */
public final class Observable3 {
    public final Subscriber child;
    public final AtomicLong requestedCount = new AtomicLong();
    public final CopyOnWriteArrayList sources = new CopyOnWriteArrayList();
    public boolean emitting;
    public boolean missed;
    public volatile boolean sourcesDone;
    public volatile Queue errors;
    public long nextId;

    public Observable3(Subscriber child) {
        this.child = child;
    }

    /** Subscribes to one more source. */
    public final void add(Observable source) {
        BufferedSubscriber2 inner = new BufferedSubscriber2(this, nextId++);
        sources.add(inner);
        child.add(inner);
        source.unsafeSubscribe(inner);
    }

    /** The child wants n more items. */
    public final void request(long n) {
        BackpressureUtils.getAndAddRequest(requestedCount, n);
        drain();
    }

    /** No source is added any more: the child completes once every source has. */
    public final void complete() {
        sourcesDone = true;
        drain();
    }

    public final Queue errorQueue() {
        Queue q = errors;
        if (q == null) {
            synchronized (this) {
                q = errors;
                if (q == null) {
                    q = new ConcurrentLinkedQueue();
                    errors = q;
                }
            }
        }
        return q;
    }

    /** Queues the item behind the source's earlier ones. */
    public static void enqueue(BufferedSubscriber2 inner, Object value) {
        BatchBuffer q = inner.queue;
        if (q == null) {
            q = new BatchBuffer();
            inner.queue = q;
        }
        try {
            q.offer(value);
        } catch (MissingBackpressureException e) {
            inner.unsubscribe();
            inner.onError(e);
        }
    }

    /** Passes the item straight on; the caller holds emitting. */
    public final void tryEmit(BufferedSubscriber2 inner, Object value, long requested) {
        child.onNext(value);
        if (requested != Long.MAX_VALUE) {
            requestedCount.decrementAndGet();
        }
        inner.requestMore(1);
        drainAfterEmit();
    }

    public final void drain() {
        synchronized (this) {
            if (emitting) {
                missed = true;
                return;
            }
            emitting = true;
        }
        emitLoop();
    }

    /** The caller holds emitting: what was queued meanwhile goes now. */
    public final void drainAfterEmit() {
        synchronized (this) {
            if (!missed) {
                emitting = false;
                return;
            }
            missed = false;
        }
        emitLoop();
    }

    private void emitLoop() {
        while (true) {
            if (checkTerminated()) {
                return;
            }
            long r = requestedCount.get();
            for (Object o : sources) {
                BufferedSubscriber2 inner = (BufferedSubscriber2) o;
                BatchBuffer q = inner.queue;
                int taken = 0;
                while (q != null && r != 0) {
                    Object v = q.releaseItem();
                    if (v == null) {
                        break;
                    }
                    child.onNext(v == AppUtils2.CLOSED_SENTINEL ? null : v);
                    taken++;
                    if (r != Long.MAX_VALUE) {
                        r = requestedCount.decrementAndGet();
                    }
                }
                if (taken > 0) {
                    inner.requestMore(taken);
                }
                if (inner.done && (q == null || q.poll() == null)) {
                    sources.remove(inner);
                }
            }
            if (checkTerminated()) {
                return;
            }
            synchronized (this) {
                if (!missed) {
                    emitting = false;
                    return;
                }
                missed = false;
            }
        }
    }

    private boolean checkTerminated() {
        Queue q = errors;
        if (q != null && !q.isEmpty()) {
            ArrayList list = new ArrayList(q);
            child.onError(list.size() == 1 ? (Throwable) list.get(0) : new CompositeException(list));
            child.unsubscribe();
            return true;
        }
        if (sourcesDone && sources.isEmpty()) {
            child.onCompleted();
            return true;
        }
        return child.isUnsubscribed();
    }
}
