/*
 * Forwards each value, the completion and any error to one RxJava subscriber. After the subscriber
 * unsubscribes, all three calls are dropped silently.
 */
package app.core;

import rx.Subscriber;

/** A ResultEmitter that feeds a stream's subscriber while it is still subscribed. */
public final class ResultEmitterImpl implements ResultEmitter {
    public final Subscriber<? super Object> subscriber;

    public ResultEmitterImpl(Subscriber<? super Object> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object value) {
        // The check guards every call, so a source that keeps emitting after an unsubscribe does
        // no harm.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(value);
        }
    }

    @Override
    public void onComplete() {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(error);
        }
    }
}
