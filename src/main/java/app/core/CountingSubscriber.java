/*
 * Passes upstream items to the child only while the shared requested counter is above zero,
 * lowering it by one per item; other items go to the owner's source when that is an Action1, or
 * are dropped. The done flag lets just the first terminal event reach the child.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

import rx.Subscriber;

/**
 * Passes an item on only while the downstream has requested more; any other item is dropped and,
 * when the owner's source is an action, handed to it.
 */
public final class CountingSubscriber extends Subscriber {
    public final StreamTransformer owner;
    public final Subscriber child;
    public final AtomicLong requested;
    public boolean done;

    public CountingSubscriber(StreamTransformer owner, Subscriber parent, Subscriber child, AtomicLong requested) {
        super(parent);
        this.owner = owner;
        this.child = child;
        this.requested = requested;
    }

    @Override
    public final void onStart() {
        // Asks upstream for everything, so pacing comes only from the requested counter.
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onCompleted() {
        if (!this.done) {
            this.done = true;
            this.child.onCompleted();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (!this.done) {
            this.done = true;
            this.child.onError(e);
        } else {
            // A terminal event was already passed on, so this later error goes to the global hook
            // instead.
            rx.plugins.RxJavaHooks.onError(e);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (this.requested.get() > 0) {
            this.child.onNext(value);
            // Example: requested 1 lets this item through and leaves 0, so the next item is
            // diverted.
            this.requested.decrementAndGet();
        } else if (this.owner.source instanceof rx.functions.Action1) {
            try {
                ((rx.functions.Action1) this.owner.source).call(value);
            } catch (Throwable e) {
                rx.exceptions.Exceptions.throwOrReport(e, this, value);
            }
        }
    }
}
