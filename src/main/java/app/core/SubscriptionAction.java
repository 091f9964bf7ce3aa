/*
 * Ties a scheduled action's lifetime to a SubscriptionList: the action counts as unsubscribed
 * exactly when the list does, and unsubscribe skips a list that is already unsubscribed.
 */
package app.core;

/**
 * A scheduled action, unsubscribed together with the subscriptions that it holds.
 */
public final class SubscriptionAction implements Subscription {
    public final SubscriptionList subscriptions;

    public SubscriptionAction(SubscriptionList subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        if (!this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
    }
}
