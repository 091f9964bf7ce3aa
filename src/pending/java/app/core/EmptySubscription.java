package app.core;

public enum EmptySubscription implements SubscriptionHandle {
    INSTANCE;

    @Override
    public final boolean isSubscribed() {
        return true;
    }

    @Override
    public final void unsubscribe() {
    }
}
