/*
 * Runs a stored cleanup action at most once. unsubscribe atomically swaps in a shared closed
 * sentinel, and only the caller that swapped out a real action calls it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscription implements Subscription {
    public static final ClosedSentinel CLOSED = new ClosedSentinel();
    public final AtomicReference<Action2> subscriptionRef;

    public AtomicSubscription(Action2 action2) {
        this.subscriptionRef = new AtomicReference<>(action2);
    }

    // True once the stored action has been replaced by the closed sentinel.
    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptionRef.get() == CLOSED;
    }

    @Override
    public final void unsubscribe() {
        Action2 action2 = (Action2) this.subscriptionRef.get();
        ClosedSentinel closedSentinel = CLOSED;
        // The plain read skips the write when the subscription is already closed. getAndSet still
        // settles any race, so two concurrent callers can never both run the action.
        if (action2 != closedSentinel) {
            Action2 previousAction = (Action2) this.subscriptionRef.getAndSet(closedSentinel);
            // A null starting action runs nothing, but the subscription still becomes closed.
            if (!(previousAction == null || previousAction == closedSentinel)) {
                previousAction.call();
            }
        }
    }
}
