package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

/**
 * On the first positive request, hands itself to the scheduling function, which runs it later and
 * returns the Subscription that cancels it. Running sends the value, then completes.
 */
public final class ValueProducer extends AtomicBoolean implements Producer, Action0 {
    public final Subscriber actual;
    public final Object value;
    public final Transformer4 onSchedule;

    public ValueProducer(Subscriber actual, Object value, Transformer4 onSchedule) {
        this.actual = actual;
        this.value = value;
        this.onSchedule = onSchedule;
    }

    @Override
    public final void request(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
        if (n != 0L && compareAndSet(false, true)) {
            this.actual.add((Subscription) this.onSchedule.transform(this));
        }
    }

    @Override
    public final void call() {
        Subscriber actual = this.actual;
        if (actual.isUnsubscribed()) {
            return;
        }
        Object value = this.value;
        try {
            actual.onNext(value);
        } catch (Throwable e) {
            Exceptions.throwOrReport(e, actual, value);
            return;
        }
        if (actual.isUnsubscribed()) {
            return;
        }
        actual.onCompleted();
    }
}
