package app.core;

import java.lang.reflect.Method;

/**
 * One subscriber of the event bus and the method that receives its events. active turns false once
 * the subscriber unregisters, and posts still queued for it are then dropped.
 */
public final class SubscriberEntry {
    public final Object subscriber;
    public final Method method;
    public volatile boolean active = true;

    public SubscriberEntry(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
