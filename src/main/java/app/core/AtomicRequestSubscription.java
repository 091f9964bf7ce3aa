/*
 * Tracks downstream demand in this object's own AtomicLong value; each request adds to that count
 * and then asks the shared CombineLatestEmitter to drain.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicRequestSubscription extends AtomicLong implements Producer {
    public final CombineLatestEmitter source;
    private static final long serialVersionUID = -1216676403723546796L;

    public AtomicRequestSubscription(CombineLatestEmitter combineLatestEmitter) {
        this.source = combineLatestEmitter;
    }

    @Override
    public final void request(long n) {
        // The count is raised before drain runs, so the emitter sees the new demand; RxJava's
        // getAndAddRequest caps the sum at Long.MAX_VALUE rather than overflowing.
        rx.internal.operators.BackpressureUtils.getAndAddRequest(this, n);
        CombineLatestEmitter combineLatestEmitter = this.source;
        combineLatestEmitter.drain();
    }
}
