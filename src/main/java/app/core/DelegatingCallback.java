/*
 * Forwards launch requests to whichever sink is currently stored in a shared atomic reference, and
 * reports a fixed contract as its own. Pushing before a delegate is set throws
 * IllegalStateException; closing clears the reference atomically and closes the sink it held, so a
 * second close does nothing.
 */
package app.core;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends AbstractSink {
    public final AtomicReference delegateRef;
    public final ActivityResultContract owner;

    public DelegatingCallback(AtomicReference delegateRef, ActivityResultContract owner) {
        this.delegateRef = delegateRef;
        this.owner = owner;
    }

    @Override
    public final ActivityResultContract getSink() {
        return this.owner;
    }

    @Override
    public final void push(Object input, ActivityOptionsCompat sinkCallback) {
        // Read once, so the null check and the call use the same delegate even if another thread
        // clears the reference in between.
        AbstractSink delegate = (AbstractSink) this.delegateRef.get();
        if (delegate != null) {
            delegate.push(input, sinkCallback);
        } else {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
    }

    @Override
    public final void close() {
        AbstractSink abstractSink = (AbstractSink) this.delegateRef.getAndSet(null);
        if (abstractSink != null) {
            abstractSink.close();
        }
    }
}
