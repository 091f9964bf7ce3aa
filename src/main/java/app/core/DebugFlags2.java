package app.core;

import rx.Observable;
import rx.Subscriber;
import rx.internal.producers.SingleProducer;

/**
 * An Observable of one value, handed to each subscriber once it requests it. ENABLED is the
 * "rx.just.strong-mode" system property, read by the operators that pick a producer for it.
 */
public final class DebugFlags2 extends Observable {
    public static final boolean ENABLED = Boolean.parseBoolean(System.getProperty("rx.just.strong-mode", "false"));
    public final Object payload;

    public DebugFlags2(Object payload) {
        super(subscriber -> ((Subscriber) subscriber).setProducer(new SingleProducer((Subscriber) subscriber, payload)));
        this.payload = payload;
    }

    public final Object getValue() {
        return this.payload;
    }
}
