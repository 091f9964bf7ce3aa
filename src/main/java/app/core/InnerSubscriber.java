package app.core;

import rx.Producer;
import rx.Subscriber;
import rx.internal.util.ExceptionsUtils;
import rx.plugins.RxJavaHooks;

/**
 * Subscribes to one inner source of a FlatMapSubscriber, passes its values downstream and hands
 * the parent back the count it consumed when the source ends.
 */
public final class InnerSubscriber extends Subscriber {
    public final FlatMapSubscriber parent;
    public long produced;

    public InnerSubscriber(FlatMapSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void setProducer(Producer producer) {
        this.parent.innerSubscriptions.setProducer(producer);
    }

    @Override
    public final void onNext(Object t) {
        this.produced++;
        this.parent.emitDownstream(t);
    }

    @Override
    public final void onError(Throwable e) {
        FlatMapSubscriber parent = this.parent;
        if (!ExceptionsUtils.addThrowable(parent.errorRef, e)) {
            RxJavaHooks.onError(e);
            return;
        }
        // Mode 0 reports at once; the other modes let the next inner run and report from drain().
        if (parent.errorMode == 0) {
            Throwable ex = ExceptionsUtils.terminate(parent.errorRef);
            if (!ExceptionsUtils.isTerminated(ex)) {
                parent.downstream.onError(ex);
            }
            parent.unsubscribe();
            return;
        }
        finish();
    }

    @Override
    public final void onCompleted() {
        finish();
    }

    private void finish() {
        FlatMapSubscriber parent = this.parent;
        if (this.produced != 0L) {
            parent.innerSubscriptions.produced(this.produced);
        }
        parent.innerActive = false;
        parent.drain();
    }
}
