/*
 * Wraps a subscription action so that unsubscribing removes that action from its parent
 * SubscriptionList once, using the inherited AtomicBoolean as the done flag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemovableSubscription extends AtomicBoolean implements Subscription {
    private static final long serialVersionUID = 247232374289553518L;
    public final SubscriptionAction subscription;
    public final SubscriptionList parent;

    public RemovableSubscription(SubscriptionAction subscriptionAction, SubscriptionList subscriptionList) {
        this.subscription = subscriptionAction;
        this.parent = subscriptionList;
    }

    @Override
    public final boolean isUnsubscribed() {
        // Reports the state of the action's own subscriptions, not this wrapper's flag, so it does
        // not depend on unsubscribe having been called here.
        return this.subscription.subscriptions.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        // compareAndSet lets only the first of repeated or concurrent calls reach remove.
        if (compareAndSet(false, true)) {
            this.parent.remove(this.subscription);
        }
    }
}
