/*
 * Implements an RxJava 1 resume-on-error step. Items pass straight to the downstream subscriber
 * and are counted. On the first error, this subscriber unsubscribes itself and subscribes a
 * SubscriberProxy to the fallback Observable that the resume factory builds from the error. The
 * ProducerArbiter is told how many items were already delivered, and the SerialSubscription swaps
 * the upstream for the fallback. The terminated flag lets only the first terminal event take
 * effect.
 */
package app.core;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.internal.producers.ProducerArbiter;
import rx.subscriptions.SerialSubscription;

public final class GuardedSubscriber extends Subscriber {
    public final Subscriber downstream;
    public final ProducerArbiter producer;
    public final StreamTransformer resumeFactory;
    /**
     * Counts items delivered downstream; read only when switching to the fallback.
     */
    public long receivedCount;
    public boolean terminated;

    public final SerialSubscription subscriptions;

    public GuardedSubscriber(StreamTransformer streamTransformer, Subscriber subscriber2, ProducerArbiter producerArbiter, SerialSubscription subscriptionList2) {
        this.resumeFactory = streamTransformer;
        this.downstream = subscriber2;
        this.producer = producerArbiter;
        this.subscriptions = subscriptionList2;
    }

    @Override
    public final void onError(Throwable th) {
        // An error that arrives after termination is not delivered downstream. Fatal errors are
        // rethrown and the rest go to the global RxJavaHooks handler.
        if (this.terminated) {
            rx.exceptions.Exceptions.throwIfFatal(th);
            rx.plugins.RxJavaHooks.onError(th);
            return;
        }
        // Set before the switch, so from here on onNext and onCompleted from the failed source are
        // ignored.
        this.terminated = true;
        try {
            // Unsubscribing detaches the failed upstream before the fallback starts.
            unsubscribe();
            SubscriberProxy subscriberProxy = new SubscriberProxy(this);
            // Setting the proxy in the SerialSubscription unsubscribes what it held before, so
            // downstream unsubscription now reaches the fallback.
            this.subscriptions.set(subscriberProxy);
            long j = this.receivedCount;
            // Delivered items are subtracted from the arbiter's outstanding demand. Example: with
            // 10 requested and 4 received, produced(4) leaves 6 for the fallback. This is skipped
            // when nothing arrived.
            if (j != 0) {
                this.producer.produced(j);
            }
            ((Observable) ((Transformer4) this.resumeFactory.source).transform(th)).unsafeSubscribe(subscriberProxy);
        } catch (Throwable th2) {
            // A failure while building or subscribing the fallback is rethrown if fatal; otherwise
            // it goes to the downstream subscriber's onError.
            rx.exceptions.Exceptions.throwOrReport(th2, this.downstream);
        }
    }

    @Override
    public final void onCompleted() {
        if (!this.terminated) {
            this.terminated = true;
            this.downstream.onCompleted();
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.terminated) {
            this.receivedCount++;
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final void setProducer(Producer producer2) {
        // Upstream producers are routed through the arbiter instead of being set directly.
        this.producer.setProducer(producer2);
    }
}
