/*
 * Maps each upstream item to an Observable and subscribes to those Observables one at a time, in
 * arrival order. onNext stores items in a bounded queue that is sized by the count requested up
 * front. drain is guarded by the wip counter so that only one thread runs it, and it starts the
 * next inner source only while innerActive is false. Errors collect in errorRef: errorMode 0
 * reports them at once and cancels, 1 reports once drain finds no active inner, and other values
 * wait until upstream is done and the queue is empty.
 */
package app.core;

import rx.Observable;
import java.util.AbstractQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.exceptions.MissingBackpressureException;
import rx.Subscriber;
import rx.internal.producers.ProducerArbiter;
import rx.internal.util.ExceptionsUtils;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.SerialSubscription;

public final class FlatMapSubscriber extends Subscriber {
    public final ProducerArbiter innerSubscriptions;
    public volatile boolean innerActive;
    public volatile boolean done;
    public final AbstractQueue queue;
    public final SerialSubscription subscriptions;
    public final Transformer4 mapper;
    public final AtomicInteger wip;
    public final AtomicReference errorRef;
    public final int errorMode;
    public final Subscriber downstream;

    public FlatMapSubscriber(Subscriber actual, Transformer4 mapper, int maxConcurrency, int errorMode) {
        this.downstream = actual;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.innerSubscriptions = new ProducerArbiter();
        this.wip = new AtomicInteger();
        this.errorRef = new AtomicReference();
        // Capacity equals maxConcurrency, the same amount requested below, so a full queue means
        // upstream sent more than it was asked for.
        this.queue = PlatformDetector.useArrayQueue() ? new SpscRingBuffer(maxConcurrency) : new rx.internal.util.atomic.SpscAtomicArrayQueue(maxConcurrency);
        this.subscriptions = new SerialSubscription();

        request(maxConcurrency);
    }

    @Override
    public final void onError(Throwable e) {
        // addThrowable fails once errorRef is terminated; such a late error goes to the
        // RxJavaHooks global handler instead of downstream.
        if (ExceptionsUtils.addThrowable(errorRef, e)) {
            done = true;
            if (errorMode == 0) {
                Throwable ex = ExceptionsUtils.terminate(errorRef);
                if (!ExceptionsUtils.isTerminated(ex)) {
                    downstream.onError(ex);
                }
                subscriptions.unsubscribe();
            } else {
                // delayed error modes report the error from drain()
                drain();
            }
        } else {
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public final void onCompleted() {
        done = true;
        drain();
    }

    @Override
    public final void onNext(Object t) {
        // The queue treats null as empty, so null items travel as a sentinel and drain swaps them
        // back to null before calling the mapper.
        Object value = t == null ? AppUtils2.CLOSED_SENTINEL : t;
        if (!queue.offer(value)) {
            unsubscribe();
            onError(new MissingBackpressureException());
        } else {
            drain();
        }
    }

    public final void drain() {
        // Only the caller that moves wip up from 0 runs the loop; the others just raise the count,
        // which forces the running loop to make another pass.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        final int mode = errorMode;

        while (!downstream.isUnsubscribed()) {
            if (!innerActive) {
                if (mode == 1 && errorRef.get() != null) {
                    Throwable ex = ExceptionsUtils.terminate(errorRef);
                    if (!ExceptionsUtils.isTerminated(ex)) {
                        downstream.onError(ex);
                    }
                    return;
                }

                // done is read before polling, so a completion seen together with an empty queue
                // means no item can still be pending.
                boolean mainDone = done;
                Object t = queue.poll();
                boolean empty = t == null;

                if (mainDone && empty) {
                    Throwable ex = ExceptionsUtils.terminate(errorRef);
                    if (ex == null) {
                        downstream.onCompleted();
                    } else if (!ExceptionsUtils.isTerminated(ex)) {
                        downstream.onError(ex);
                    }
                    return;
                }

                if (!empty) {
                    Observable o;
                    try {
                        o = (Observable) mapper.transform(t == AppUtils2.CLOSED_SENTINEL ? null : t);
                    } catch (Throwable ex) {
                        rx.exceptions.Exceptions.throwIfFatal(ex);
                        errorAndCancel(ex);
                        return;
                    }

                    if (o == null) {
                        errorAndCancel(new NullPointerException("The source returned by the mapper was null"));
                        return;
                    }

                    // For ResourceCloser2.CLOSER_FACTORY nothing is subscribed; one item is
                    // requested to refill the prefetch and the loop moves on to the next queued
                    // item.
                    if (o == ResourceCloser2.CLOSER_FACTORY) {
                        request(1L);
                        continue;
                    }

                    // A DebugFlags2 source is served through the arbiter with a producer built
                    // from its getValue result, with no subscription.
                    if (o instanceof DebugFlags2) {
                        DebugFlags2 scalar = (DebugFlags2) o;
                        innerActive = true;
                        innerSubscriptions.setProducer(new ActionWrapper(4, scalar.getValue(), this));
                    } else {
                        InnerSubscriber inner = new InnerSubscriber(this);
                        // SerialSubscription.set replaces the previous inner; if this subscriber
                        // was already unsubscribed, the new inner comes back unsubscribed and
                        // drain stops.
                        subscriptions.set(inner);
                        if (inner.isUnsubscribed()) {
                            return;
                        }

                        innerActive = true;

                        o.subscribe(inner);
                    }
                    // Each consumed queue item frees one slot, so one more upstream item is
                    // requested.
                    request(1L);
                }
            }

            if (wip.decrementAndGet() == 0) {
                return;
            }
        }
    }

    public final void errorAndCancel(Throwable ex) {
        // Upstream is cancelled before the error is reported, so no further items are queued.
        unsubscribe();
        AtomicReference reference = errorRef;
        if (ExceptionsUtils.addThrowable(reference, ex)) {
            Throwable terminal = ExceptionsUtils.terminate(reference);
            if (!ExceptionsUtils.isTerminated(terminal)) {
                downstream.onError(terminal);
            }
        } else {
            RxJavaHooks.onError(ex);
        }
    }

    public final void emitDownstream(Object t) {
        downstream.onNext(t);
    }

}
