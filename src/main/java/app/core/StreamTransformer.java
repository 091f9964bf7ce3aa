/*
 * An RxJava 1 Operator whose subscriber wiring depends on kind. Kind 0 installs a producer that
 * shares an AtomicLong with a CountingSubscriber. Kind 1 links a ProducerArbiter and a
 * SerialSubscription to a GuardedSubscriber. Any other value builds a combine-latest emitter over
 * the source. call only casts and passes the subscriber to transform, which returns the subscriber
 * handed upstream.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;
import rx.Subscriber;
import rx.internal.producers.ProducerArbiter;
import rx.subscriptions.SerialSubscription;

public final class StreamTransformer implements rx.Observable.Operator {
    /**
     * A ComponentHub, a FunctionAdapter or null, depending on the constructor; the default branch
     * of transform casts it to Combiner.
     */
    public final Object source;
    /**
     * Selects the transform branch: the no-argument constructor sets 0, withSource sets 1, and
     * both callback constructors set 2.
     */
    public int kind;

    public StreamTransformer() {
        this(0, null);
    }

    public StreamTransformer(int kind, ComponentHub coroutineContext) {
        this.kind = kind;
        this.source = coroutineContext;
    }

    public StreamTransformer(rx.functions.Function callback, int variant) {
        this.kind = 2;
        this.source = new FunctionAdapter(7, callback);
    }

    public StreamTransformer(rx.functions.Function callback) {
        this.kind = 2;
        this.source = new ComponentHub(callback);
    }

    public static StreamTransformer withSource(Transformer4 sourceFunction) {
        return new StreamTransformer(1, new ComponentHub(sourceFunction));
    }

    @Override
    public final Object call(Object subscriber) {
        switch (this.kind) {
            case 0:
                return transform((Subscriber) subscriber);
            case 1:
                return transform((Subscriber) subscriber);
            default:
                return transform((Subscriber) subscriber);
        }
    }

    public final Subscriber transform(Subscriber subscriber) {
        Subscriber transformSubscriber = null;

        switch (this.kind) {
            case 0:
                // One AtomicLong is passed to both the producer and the subscriber, so they work
                // on the same counter.
                AtomicLong atomicLong = new AtomicLong();
                subscriber.setProducer(new FlexibleDelegate(18, this, atomicLong));
                transformSubscriber = new CountingSubscriber(this, subscriber, subscriber, atomicLong);
                break;
            case 1:
                ProducerArbiter requestProducer = new ProducerArbiter();
                SerialSubscription subscriptionList2 = new SerialSubscription();
                GuardedSubscriber guardedSubscriber = new GuardedSubscriber(this, subscriber, requestProducer, subscriptionList2);
                // The serial subscription holds the guarded subscriber and is added to the
                // downstream, so unsubscribing downstream reaches it. The arbiter becomes the
                // producer, so downstream requests go through it.
                subscriptionList2.set(guardedSubscriber);
                subscriber.add(subscriptionList2);
                subscriber.setProducer(requestProducer);
                transformSubscriber = guardedSubscriber;
                break;
            default:
                // Casts the source to Combiner, so a source of another type throws
                // ClassCastException here.
                CombineLatestEmitter combineLatestEmitter = new CombineLatestEmitter(subscriber, (Combiner) source);
                AtomicRequestSubscription atomicRequestSubscription = new AtomicRequestSubscription(combineLatestEmitter);
                CombiningSubscriber combiningSubscriber = new CombiningSubscriber(subscriber, combineLatestEmitter, atomicRequestSubscription);
                // Added to the downstream so unsubscription reaches the combining subscriber; the
                // request subscription becomes the producer that receives downstream requests.
                subscriber.add(combiningSubscriber);
                subscriber.setProducer(atomicRequestSubscription);
                transformSubscriber = combiningSubscriber;
                break;
        }

        return transformSubscriber;
    }
}
