/*
 * Delivers one value to an Rx subscriber only after the value has arrived through offer and demand
 * has arrived through request, in either order. The inherited integer tracks that handshake so the
 * value is emitted at most once.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import rx.Subscriber;

public final class SingleItemSubscription extends AtomicInteger implements Producer {
    private static final long serialVersionUID = -2873467947112093874L;
    public final Subscriber subscriber;
    /**
     * Written before the state change in offer, so a request that sees state 1 also sees the
     * value.
     */
    public Object value;

    public SingleItemSubscription(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static void emit(Subscriber subscriber, Object obj) {
        rx.Subscription subscription = subscriber;
        // A subscriber that has already unsubscribed receives neither onNext nor onCompleted.
        if (subscription.isUnsubscribed()) {
            return;
        }
        try {
            subscriber.onNext(obj);
        } catch (Throwable th) {
            // An onNext failure goes through throwOrReport, and onCompleted is then skipped.
            rx.exceptions.Exceptions.throwOrReport(th, subscriber, obj);
            return;
        }
        if (subscription.isUnsubscribed()) {
            return;
        }
        subscriber.onCompleted();
    }

    public final void offer(Object obj) {
        // The states are 0 for nothing yet, 1 for value stored, 2 for requested and 3 for emitted.
        // State 0 stores the value and moves to 1, retrying if the state changed. State 2 moves to
        // 3 and emits. States 1 and 3 drop the new value.
        do {
            int i = get();
            if (i == 0) {
                this.value = obj;
            } else {
                if (i == 2 && compareAndSet(2, 3)) {
                    emit(this.subscriber, obj);
                    return;
                }
                return;
            }
        } while (!compareAndSet(0, 1));
    }

    @Override
    public final void request(long n) {
        // Zero demand does nothing, while any positive count, large or small, requests the single
        // value.
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        while (true) {
            int i = get();
            if (i != 0) {
                // Whichever of offer and request fails to move the state to 3 returns without
                // emitting.
                if (i == 1 && compareAndSet(1, 3)) {
                    emit(this.subscriber, this.value);
                    return;
                }
                return;
            }
            if (compareAndSet(0, 2)) {
                return;
            }
        }
    }
}
