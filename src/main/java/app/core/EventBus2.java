/*
 * Delivers each dequeued post to its subscriber by calling the subscriber's method through
 * reflection.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBusException;

/** Delivers the posts that a poster dequeues to their subscribers. */
public final class EventBus2 {

    public final void invokeSubscriber(PendingPost pendingPost) {
        Object event = pendingPost.event;
        EventSubscription subscription = pendingPost.subscription;
        // A subscription that is no longer active drops the event without delivering it.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is passed on as the cause, not the reflection wrapper
            // around it.
            throw new EventBusException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
