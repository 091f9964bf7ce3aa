/*
 * A shared subscription that reports itself unsubscribed and ignores unsubscribe calls.
 */
package app.core;

public enum EmptySubscription implements Subscription {
    INSTANCE;

    @Override
    public final boolean isUnsubscribed() {
        return true;
    }

    @Override
    public final void unsubscribe() {
    }
}
