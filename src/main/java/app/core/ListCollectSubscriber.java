package app.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

/**
 * Collects every value of the source into a list; once the source completes, the list goes to
 * producer, which hands it to the downstream subscriber on request.
 */
public final class ListCollectSubscriber extends Subscriber {
    public final SingleItemSubscription producer;
    public final Subscriber downstream;
    public boolean completed;
    public List list = new LinkedList();

    public ListCollectSubscriber(SingleItemSubscription producer, Subscriber downstream) {
        this.producer = producer;
        this.downstream = downstream;
    }

    @Override
    public void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public void onCompleted() {
        if (completed) {
            return;
        }
        completed = true;
        List result;
        try {
            result = new ArrayList(list);
        } catch (Throwable t) {
            rx.exceptions.Exceptions.throwOrReport(t, this);
            return;
        }
        list = null;
        producer.offer(result);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onNext(Object value) {
        if (!completed) {
            list.add(value);
        }
    }
}
