package app.core;

import java.lang.reflect.Method;

/** A subscription: the subscriber object and the method that receives its events. */
public final class EventSubscription {
    public final Object subscriber;
    public final Method method;
    /** Cleared on unregister, so posts still queued for it are dropped. */
    public volatile boolean active = true;

    public EventSubscription(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
