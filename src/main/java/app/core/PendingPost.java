/*
 * Pairs one event with one subscription as a QueueNode.
 */
package app.core;

/** A pending post: one event queued for one subscription. */
public final class PendingPost extends QueueNode {
    public Object event;
    public EventSubscription subscription;

    public PendingPost(Object event, EventSubscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    /**
     * Always builds a new instance; nothing is pooled or reused.
     */
    public static PendingPost obtainPendingPost(Object event, EventSubscription subscription) {
        return new PendingPost(event, subscription);
    }
}
