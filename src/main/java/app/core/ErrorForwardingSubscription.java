package app.core;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

/**
 * Pairs a sequential subscription with a subscriber. Errors go straight to the subscriber, while isUnsubscribed() and
 * unsubscribe() act only on the subscription.
 */
public final class ErrorForwardingSubscription implements Subscription {

    public final SequentialSubscription subscription = new SequentialSubscription();
    public final Subscriber observer;

    public ErrorForwardingSubscription(Subscriber subscriber2) {
        this.observer = subscriber2;
    }

    public final void onError(Throwable th) {
        this.observer.onError(th);
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscription.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        this.subscription.unsubscribe();
    }
}
