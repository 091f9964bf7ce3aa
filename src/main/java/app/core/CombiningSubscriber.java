/*
 * Sits between an upstream that emits one array of observables and the combine-latest emitter. The
 * array decides whether combining starts, and the started flag keeps the upstream's completion
 * from ending the downstream once the emitter has taken over.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;

/**
 * Receives the array of sources to combine and starts the emitter on them; an empty array
 * completes the downstream at once.
 */
public final class CombiningSubscriber extends Subscriber {
    public final Subscriber child;
    public final CombineLatestEmitter emitter;
    public final AtomicLong requested;
    public boolean started;

    public CombiningSubscriber(Subscriber child, CombineLatestEmitter emitter, AtomicLong requested) {
        this.child = child;
        this.emitter = emitter;
        this.requested = requested;
    }

    @Override
    public final void onCompleted() {
        // Once the emitter has started, the upstream finishing is not passed on; without this
        // check the child would complete while values are still being combined.
        if (!this.started) {
            this.child.onCompleted();
        }
    }

    @Override
    public final void onError(Throwable e) {
        this.child.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        Observable[] observables = (Observable[]) value;
        // A null array is handled the same as an empty one.
        if (observables == null || observables.length == 0) {
            this.child.onCompleted();
        } else {
            this.started = true;
            this.emitter.start(observables, this.requested);
        }
    }
}
