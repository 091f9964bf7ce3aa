package app.core;

/** A pending post: one event queued for one subscription. */
public final class vn3 extends QueueNode {
    public Object event;
    public f65 subscription;

    public vn3(Object event, f65 subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static vn3 a(Object event, f65 subscription) {
        return new vn3(event, subscription);
    }
}
