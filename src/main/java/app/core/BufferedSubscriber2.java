/*
 * Feeds one upstream source's items into a shared Observable3 parent: it emits straight through
 * when the parent has demand and it wins the emitting flag, and otherwise queues the item and asks
 * the parent to drain. It requests in batches of BatchBuffer.SIZE and tops the request up through
 * requestMore. Terminal signals set the volatile done flag, queue any error on the parent and
 * trigger a drain.
 */
package app.core;

import java.util.Collection;
import rx.Subscriber;

public final class BufferedSubscriber2 extends Subscriber {
    /**
     * Refill threshold is a quarter of the batch size, so a new request goes out once three
     * quarters of a batch has been used.
     */
    public static final int LIMIT = BatchBuffer.SIZE / 4;
    public volatile boolean done;
    public volatile BatchBuffer queue;
    public int produced;
    public final Observable3 parent;
    public final long timeout;

    public BufferedSubscriber2(Observable3 parent, long timeout) {
        this.parent = parent;
        this.timeout = timeout;
    }

    @Override
    public final void onStart() {
        // produced starts equal to the initial request so requestMore can count down from it.
        this.produced = BatchBuffer.SIZE;
        request(BatchBuffer.SIZE);
    }

    @Override
    public final void onError(Throwable th) {
        this.done = true;
        this.parent.errorQueue().offer(th);
        this.parent.drain();
    }

    @Override
    public final void onCompleted() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onNext(Object obj) {
        Observable3 observable3 = this.parent;
        long requested = observable3.requestedCount.get();
        boolean canEmit = false;
        if (requested != 0L) {
            synchronized (observable3) {
                requested = observable3.requestedCount.get();
                if (!observable3.emitting && requested != 0L) {
                    canEmit = true;
                    observable3.emitting = true;
                }
            }
        }
        if (canEmit) {
            BatchBuffer batchBuffer = this.queue;
            if (batchBuffer != null) {
                Collection items = batchBuffer.items;
                // Items already queued for this source must go out first, so the new one joins the
                // queue behind them to keep order.
                if (items != null && !items.isEmpty()) {
                    Observable3.enqueue(this, obj);
                    observable3.drainAfterEmit();
                    return;
                }
            }
            observable3.tryEmit(this, obj, requested);
        } else {
            Observable3.enqueue(this, obj);
            observable3.drain();
        }
    }

    /**
     * Counts n items as taken from this source; once no more than LIMIT stay requested, the
     * request goes back up to the buffer size.
     */
    public final void requestMore(long n) {
        int left = this.produced - (int) n;
        if (left > LIMIT) {
            this.produced = left;
            return;
        }
        this.produced = BatchBuffer.SIZE;
        int more = BatchBuffer.SIZE - left;
        if (more > 0) {
            request(more);
        }
    }
}
