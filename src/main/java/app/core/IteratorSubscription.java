/*
 * Emits an iterator's elements to an RxJava Subscriber under backpressure. The inherited
 * AtomicLong value is the outstanding request count. request either switches to unbounded mode and
 * drains the whole iterator, or adds to the count and, if the count was zero, becomes the single
 * emitter that loops until demand runs out. Every element step rechecks unsubscription, and any
 * exception from next or hasNext is passed to throwOrReport and ends emission.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import rx.Subscriber;

public final class IteratorSubscription extends AtomicLong implements Producer {
    private static final long serialVersionUID = -8730475647105475802L;
    public final Subscriber subscriber;
    public final Iterator<Object> iterator;

    public IteratorSubscription(final Subscriber subscriber2, final Iterator iterator) {
        subscriber = subscriber2;
        this.iterator = iterator;
    }

    /**
     * Unbounded path. next is called before hasNext, so the iterator must hold at least one
     * element on entry.
     */
    public final void drainIterator() {
        final Iterator<Object> iterator = this.iterator;
        Subscriber subscriber;
        boolean hasNext;
        do {
            subscriber = this.subscriber;
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final Object next;
            try {
                next = iterator.next();
            } catch (Throwable t) {
                rx.exceptions.Exceptions.throwOrReport(t, subscriber);
                return;
            }
            subscriber.onNext(next);
            // onNext may cause the subscriber to unsubscribe, so this is checked before pulling
            // more.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            try {
                hasNext = iterator.hasNext();
            } catch (Throwable t) {
                rx.exceptions.Exceptions.throwOrReport(t, subscriber);
                return;
            }
        } while (hasNext);
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }

    @Override
    public final void request(long n) {
        // Once in unbounded mode the drain already emits everything, so later requests are
        // ignored.
        if (get() == Long.MAX_VALUE) {
            return;
        }
        if (n == Long.MAX_VALUE && compareAndSet(0L, Long.MAX_VALUE)) {
            drainIterator();
        } else if (n > 0L && rx.internal.operators.BackpressureUtils.getAndAddRequest(this, n) == 0L) {
            final Iterator<Object> iterator = this.iterator;
            while (true) {
                long n2 = 0L;
                while (true) {
                    // n2 counts the items emitted against the demand n seen so far.
                    if (n2 != n) {
                        final Subscriber subscriber = this.subscriber;
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        final Object next;
                        try {
                            next = iterator.next();
                        } catch (Throwable t) {
                            rx.exceptions.Exceptions.throwOrReport(t, subscriber);
                            return;
                        }
                        subscriber.onNext(next);
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        final boolean hasNext;
                        try {
                            hasNext = iterator.hasNext();
                        } catch (Throwable t) {
                            rx.exceptions.Exceptions.throwOrReport(t, subscriber);
                            return;
                        }
                        if (!hasNext) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                            return;
                        }
                        n2 += 1L;
                    } else {
                        // Re-reads demand; if more arrived while emitting, emission continues.
                        // Otherwise produced subtracts n2 and returns what remains. For example,
                        // request(3) emits 3 and produced(3) gives 0, so the loop exits; a
                        // request(2) arriving mid-run lifts the count to 5 and emission continues.
                        n = get();
                        if (n2 == n) {
                            n = rx.internal.operators.BackpressureUtils.produced(this, n2);
                            if (n == 0L) {
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
