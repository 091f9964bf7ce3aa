/*
 * Subscription action switched by mode. Mode 0 applies transformer to the DebugFlags2 value's
 * payload to get an Observable; a DebugFlags2 result is a single value emitted through a producer,
 * and anything else is subscribed with a MappingSubscriber built from the target. Other modes give
 * the subscriber a ValueProducer over value and transformer.
 */
package app.core;

import rx.Subscriber;

public final class SwitchSubscriber implements ObservableSource {
    public final Object value;
    public final Transformer4 transformer;
    public final int mode;

    public SwitchSubscriber(Object obj, Transformer4 transformer, int i) {
        this.mode = i;
        this.value = obj;
        this.transformer = transformer;
    }

    public final void subscribeTo(Subscriber subscriber) {
        switch (this.mode) {
            case 0:
                // value must be a DebugFlags2 in mode 0, or the cast throws ClassCastException.
                rx.Observable consumerOwner = (rx.Observable) this.transformer.transform(((DebugFlags2) this.value).payload);
                if (consumerOwner instanceof DebugFlags2) {
                    Object obj = ((DebugFlags2) consumerOwner).payload;
                    // ENABLED chooses a SingleProducer over an ActionWrapper of kind 5 for the
                    // single payload.
                    if (DebugFlags2.ENABLED) {
                        subscriber.setProducer(new rx.internal.producers.SingleProducer(subscriber, obj));
                        return;
                    } else {
                        subscriber.setProducer(new ActionWrapper(5, subscriber, obj));
                        return;
                    }
                }
                consumerOwner.subscribe(new MappingSubscriber(subscriber, subscriber));
                return;
            default:
                subscriber.setProducer(new ValueProducer(subscriber, this.value, this.transformer));
                return;
        }
    }

    @Override
    public final void call(Object obj) {
        // Both modes just forward to subscribeTo; obj must be a Subscriber.
        switch (this.mode) {
            case 0:
                subscribeTo((Subscriber) obj);
                return;
            default:
                subscribeTo((Subscriber) obj);
                return;
        }
    }
}
