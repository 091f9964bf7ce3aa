/*
 * RxJava operator that wraps each downstream subscriber in a ListCollectSubscriber paired with a
 * SingleItemSubscription. It registers the new subscriber for unsubscription and sets the producer
 * before handing it upstream.
 */
package app.core;

import rx.Subscriber;

public final class PlaylistStreamTransformer implements rx.Observable.Operator {
    @Override
    public final Object call(Object t) {
        Subscriber subscriber2 = (Subscriber) t;
        SingleItemSubscription singleItemProducer = new SingleItemSubscription(subscriber2);
        ListCollectSubscriber subscriber = new ListCollectSubscriber(singleItemProducer, subscriber2);
        subscriber2.add(subscriber);
        subscriber2.setProducer(singleItemProducer);
        return subscriber;
    }
}
