package app.core;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Emits one value on the first positive request. Kind 4 hands a scalar inner value of a
 * FlatMapSubscriber (first the value, second the parent) downstream and ends that inner; kind 5
 * sends second to the subscriber first, then completes it.
 */
public final class ActionWrapper implements Producer {
    public final int kind;
    public final Object first;
    public final Object second;
    public boolean once;

    public ActionWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void request(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
        if (this.once || n == 0L) {
            return;
        }
        this.once = true;
        if (this.kind == 4) {
            FlatMapSubscriber parent = (FlatMapSubscriber) this.second;
            parent.emitDownstream(this.first);
            parent.innerSubscriptions.produced(1L);
            parent.innerActive = false;
            parent.drain();
            return;
        }
        Subscriber subscriber = (Subscriber) this.first;
        if (subscriber.isUnsubscribed()) {
            return;
        }
        Object value = this.second;
        try {
            subscriber.onNext(value);
        } catch (Throwable e) {
            Exceptions.throwOrReport(e, subscriber, value);
            return;
        }
        if (subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onCompleted();
    }
}
