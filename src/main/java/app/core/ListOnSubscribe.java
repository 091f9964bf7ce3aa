/*
 * Checks for unsubscription before each item and again before completion, so a subscriber that
 * leaves midway gets no further calls. Items are pushed without waiting for requests.
 */
package app.core;

import java.util.List;

import rx.Subscriber;

/**
 * Emits the items of a list one by one, then completes.
 */
public final class ListOnSubscribe implements rx.Observable.OnSubscribe {
    public final List list;

    public ListOnSubscribe(List list) {
        this.list = list;
    }

    @Override
    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        for (Object item : list) {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onNext(item);
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }
}
