package app.core;

import rx.Producer;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

/**
 * Subscriber for the source that replaces a failed one in GuardedSubscriber: its events go to the
 * guarded downstream and its producer to the guard's arbiter. Without a guard, values and
 * completion are dropped and errors go to the global error hook.
 */
public final class SubscriberProxy extends Subscriber {
    public final GuardedSubscriber guard;

    public SubscriberProxy() {
        this.guard = null;
    }

    public SubscriberProxy(GuardedSubscriber guard) {
        this.guard = guard;
    }

    @Override
    public final void onNext(Object t) {
        if (this.guard != null) {
            this.guard.downstream.onNext(t);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.guard != null) {
            this.guard.downstream.onError(e);
        } else {
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public final void onCompleted() {
        if (this.guard != null) {
            this.guard.downstream.onCompleted();
        }
    }

    @Override
    public final void setProducer(Producer producer) {
        if (this.guard != null) {
            this.guard.producer.setProducer(producer);
        } else {
            super.setProducer(producer);
        }
    }
}
