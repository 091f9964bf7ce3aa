/*
 * Receives values for a combine-latest owner. Each value or completion is stored in a per-source
 * BatchBuffer and then the owner's drain is called to emit. Errors skip the buffer and go straight
 * to the owner's downstream.
 */
package app.core;

import rx.exceptions.MissingBackpressureException;
import rx.Subscriber;

public final class BufferedSubscriber extends Subscriber implements Subscription {
    public final BatchBuffer buffer;
    public final CombineLatestEmitter owner;

    public BufferedSubscriber(CombineLatestEmitter combineLatestEmitter) {
        this.owner = combineLatestEmitter;
        this.buffer = PlatformDetector.isAvailable() ? new BatchBuffer(BatchBuffer.SIZE, true) : new BatchBuffer();
    }

    @Override
    public final void onStart() {
        request(BatchBuffer.SIZE);
    }

    /**
     * Subscriber.request is protected, so this lets the owner ask for more items after it drains.
     */
    public final void requestMore(long n) {
        request(n);
    }

    @Override
    public final void onError(Throwable error) {
        this.owner.downstream.onError(error);
    }

    @Override
    public final void onCompleted() {
        BatchBuffer batchBuffer = this.buffer;
        // An earlier terminal state is kept rather than replaced by completion.
        if (batchBuffer.terminalState == null) {
            batchBuffer.terminalState = AppUtils2.COMPLETE_SENTINEL;
        }
        this.owner.drain();
    }

    @Override
    public final void onNext(Object value) {
        try {
            this.buffer.offer(value);
        } catch (MissingBackpressureException e) {
            onError(e);
        }
        this.owner.drain();
    }
}
