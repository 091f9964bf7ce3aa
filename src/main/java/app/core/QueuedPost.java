package app.core;

import java.lang.reflect.InvocationTargetException;

/**
 * An event waiting in a MessageQueue2 for its subscriber. Running it hands the event to the
 * subscriber's method, unless the subscriber has unregistered meanwhile.
 */
public final class QueuedPost extends QueueNode implements Runnable {
    public final Object event;
    public final SubscriberEntry subscriber;

    public QueuedPost(Object event, SubscriberEntry subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }

    public static QueuedPost create(Object event, SubscriberEntry subscriber) {
        return new QueuedPost(event, subscriber);
    }

    @Override
    public final void run() {
        if (!subscriber.active) {
            return;
        }
        try {
            subscriber.method.invoke(subscriber.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
