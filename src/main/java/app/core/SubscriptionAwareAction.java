/*
 * Runs a wrapped action and then disposes the associated scheduler handle, doing so in a finally
 * block so disposal happens even when the action throws.
 */
package app.core;

public final class SubscriptionAwareAction implements Action2 {
    public final Action2 delegate;
    public final TimedScheduler subscription;

    public SubscriptionAwareAction(Action2 action, TimedScheduler subscription) {
        this.delegate = action;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        try {
            this.delegate.call();
        } finally {
            this.subscription.dispose();
        }
    }
}
