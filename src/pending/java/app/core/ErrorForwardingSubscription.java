package app.core;

import app.core.e65;
import app.core.h65;
import rx.Subscriber;

/**
 * Pairs an h65 subscription with a subscriber. Errors go straight to the subscriber, while a() and
 * unsubscribe() act only on the subscription.
 */
public final class ErrorForwardingSubscription implements e65 {

    public final h65 subscription = new h65(0);
    public final Subscriber observer;

    public ErrorForwardingSubscription(Subscriber subscriber2) {
        this.observer = subscriber2;
    }

    public final void onError(Throwable th) {
        this.observer.onError(th);
    }

    @Override
    public final boolean a() {
        return this.subscription.a();
    }

    @Override
    public final void unsubscribe() {
        this.subscription.unsubscribe();
    }
}
