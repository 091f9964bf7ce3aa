/*
 * Lift operator that wraps each downstream subscriber in a SerializedSubscriber, links it to two
 * ChannelSubscriber stages, subscribes the inner one to upstream and returns the outer one.
 */
package app.core;

import rx.Observable;
import rx.Subscriber;

public final class FlowChainOperator implements LiftOperator {
    public final Observable upstream;

    public FlowChainOperator(Observable observable2) {
        this.upstream = observable2;
    }

    @Override
    public final Object transform(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        rx.observers.SerializedSubscriber buffered = new rx.observers.SerializedSubscriber(subscriber, false);
        ChannelSubscriber outer = new ChannelSubscriber(buffered, buffered);
        ChannelSubscriber inner = new ChannelSubscriber(outer);
        buffered.add(outer);
        buffered.add(inner);
        // Unsubscribing the caller's subscriber now also unsubscribes both stages.
        subscriber.add(buffered);
        this.upstream.unsafeSubscribe(inner);
        return outer;
    }
}
