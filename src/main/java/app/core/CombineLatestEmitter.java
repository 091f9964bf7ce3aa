/*
 * Combines the latest items of several rx Observables into one downstream stream. start gives each
 * source a BufferedSubscriber whose BatchBuffer holds that source's items, then subscribes them.
 * drain uses the inherited AtomicLong value as a work counter, takes one entry from every buffer
 * and emits the combiner's result when all are present and demand is positive. A completion marker
 * in any buffer completes downstream and unsubscribes every source. drain does nothing until start
 * has run, since it returns while sources is null.
 */
package app.core;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import java.util.concurrent.atomic.AtomicLong;

public final class CombineLatestEmitter extends AtomicLong {
    private static final long serialVersionUID = 5995274816189928317L;
    public final Subscriber downstream;
    public int emitted;
    public final Combiner combiner;
    /**
     * The constructor adds this list to downstream, so unsubscribing downstream also unsubscribes
     * each source subscriber registered here.
     */
    public final SubscriptionList subscriptionHolder = new SubscriptionList(1);
    public volatile Object[] sources;
    public AtomicLong requested;

    public CombineLatestEmitter(Subscriber downstream, Combiner combiner) {
        super();
        this.downstream = downstream;
        this.combiner = combiner;
        downstream.add(subscriptionHolder);
    }

    /**
     * Subscribes one buffering subscriber to each source; requested is the downstream demand that
     * drain reads.
     */
    public final void start(Observable[] observables, AtomicLong requested) {
        Object[] subscribers = new Object[observables.length];
        for (int i = 0; i < observables.length; i++) {
            BufferedSubscriber subscriber = new BufferedSubscriber(this);
            subscribers[i] = subscriber;
            subscriptionHolder.add(subscriber);
        }
        // sources is volatile and is written after requested, so any drain that sees non-null
        // sources also sees requested.
        this.requested = requested;
        this.sources = subscribers;
        // Sources are subscribed only after every subscriber is registered and published, so an
        // item delivered during subscribe can already be drained.
        for (int i = 0; i < observables.length; i++) {
            observables[i].unsafeSubscribe((BufferedSubscriber) subscribers[i]);
        }
    }

    // once this many items were emitted, more are requested from every source
    public static final int LIMIT = (int) (BatchBuffer.SIZE * 0.7);

    public final void drain() {
        Object[] srcs = this.sources;
        if (srcs == null) {
            return;
        }

        // Only the call that moves the counter up from 0 runs the loop. Concurrent calls just
        // raise it, which tells the running loop to go round once more.
        if (getAndIncrement() == 0) {
            int n = srcs.length;
            Observer subscriber = downstream;
            AtomicLong r = requested;
            for (;;) {
                Object[] objects = new Object[n];

                boolean allPresent = true;

                for (int i = 0; i < n; i++) {
                    BatchBuffer buffer = ((BufferedSubscriber) srcs[i]).buffer;
                    Object sentinel = AppUtils2.COMPLETE_SENTINEL;

                    Object object = buffer.poll();
                    boolean empty = object == null;
                    
                    if (!empty) {
                        if (object == sentinel) {
                            subscriber.onCompleted();
                            subscriptionHolder.unsubscribe();
                            return;
                        }
                        // This marker stands for a null item, which reaches the combiner as null.
                        if (object == AppUtils2.CLOSED_SENTINEL) {
                            object = null;
                        }
                        objects[i] = object;
                    } else {
                        allPresent = false;
                    }
                }

                if (!allPresent || r.get() <= 0) {
                    // With nothing to emit, each pass gives back one unit of the counter and exits
                    // at zero. Otherwise another drain call arrived, and the buffers are checked
                    // again.
                    if (decrementAndGet() <= 0) {
                        break;
                    }
                    continue;
                }

                try {
                    subscriber.onNext(combiner.combine(objects));
                    r.decrementAndGet();
                    emitted++;
                } catch (Throwable t) {
                    // After a combiner or onNext failure the loop stops without releasing the
                    // buffered entries.
                    rx.exceptions.Exceptions.throwOrReport(t, subscriber, objects);
                    return;
                }
                // release the entry we just computed from
                for (Object source : srcs) {
                    BatchBuffer buf = ((BufferedSubscriber) source).buffer;
                    buf.releaseItem();
                    // A completion marker right behind the released entry ends the stream at once
                    // rather than on the next pass.
                    if (buf.poll() == AppUtils2.COMPLETE_SENTINEL) {
                        subscriber.onCompleted();
                        subscriptionHolder.unsubscribe();
                        return;
                    }
                }
                // LIMIT is 70% of SIZE, truncated. For a size of 128, LIMIT is 89, so more
                // is requested after the 90th emission and the count restarts.
                if (emitted > LIMIT) {
                    for (Object source : srcs) {
                        ((BufferedSubscriber) source).requestMore(emitted);
                    }
                    emitted = 0;
                }
            }
        }
    }
}
