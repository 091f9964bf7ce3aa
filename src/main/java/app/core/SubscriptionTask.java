/*
 * Runs a subscription on a worker. The worker runs call, which subscribes this object to the
 * source on the worker's thread. Each value, error and completion is forwarded to actual, and the
 * worker is unsubscribed when the stream ends. The producer passed to actual is wrapped, so demand
 * from other threads goes through the worker when requestOn is set.
 */
package app.core;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * Subscribes to the source on the worker's thread and passes what it emits on to the actual
 * subscriber. With requestOn, requests made from another thread are also moved to the worker.
 */
public final class SubscriptionTask extends Subscriber implements Action0 {
    public final Subscriber actual;
    public final boolean requestOn;
    public final TimedScheduler worker;
    public Observable source;
    public Thread thread;

    public SubscriptionTask(Subscriber actual, boolean requestOn, TimedScheduler worker, Observable source) {
        this.actual = actual;
        this.requestOn = requestOn;
        this.worker = worker;
        this.source = source;
    }

    @Override
    public final void onNext(Object value) {
        actual.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            actual.onError(error);
        } finally {
            // finally frees the worker even if onError of actual throws.
            worker.unsubscribe();
        }
    }

    @Override
    public final void onCompleted() {
        try {
            actual.onCompleted();
        } finally {
            worker.unsubscribe();
        }
    }

    @Override
    public final void call() {
        Observable src = source;
        // call is single-use: the source reference is dropped here, so a second run would find
        // null.
        source = null;
        // The thread is recorded before subscribing, so requests made during the subscribe on this
        // thread go straight to the producer.
        thread = Thread.currentThread();
        // unsafeSubscribe adds no safe-subscriber wrapper, so this object itself receives the
        // events.
        src.unsafeSubscribe(this);
    }

    @Override
    public final void setProducer(final Producer producer) {
        actual.setProducer(new Producer() {
            @Override
            public void request(final long n) {
                // Requests on the subscribing thread, or any request when requestOn is false, go
                // straight to the producer; all others are scheduled on the worker.
                if (thread == Thread.currentThread() || !requestOn) {
                    producer.request(n);
                } else {
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            producer.request(n);
                        }
                    });
                }
            }
        });
    }
}
