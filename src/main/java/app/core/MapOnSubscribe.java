/*
 * Applies a mapper to a stream: each subscription wraps the child in a subscriber that maps each
 * item and forwards the result, and passes errors and completion straight through.
 */
package app.core;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscribes to source and passes each item on through the mapper.
 */
public final class MapOnSubscribe implements Observable.OnSubscribe {
    public final Observable source;
    public final CallbackAdapter mapper;
    public final int kind;

    public MapOnSubscribe(Observable source, CallbackAdapter mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void call(Object obj) {
        Subscriber child = (Subscriber) obj;
        // Passing child to the Subscriber constructor shares its subscription list, so
        // unsubscribing the child also stops source.
        source.unsafeSubscribe(new Subscriber(child) {
            @Override
            public void onNext(Object value) {
                Object mapped;
                try {
                    mapped = mapper.apply(value);
                } catch (Throwable e) {
                    // Fatal errors are rethrown at once; any other mapper failure unsubscribes
                    // from source and ends the child with onError instead of emitting an item.
                    rx.exceptions.Exceptions.throwIfFatal(e);
                    unsubscribe();
                    onError(e);
                    return;
                }
                child.onNext(mapped);
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        });
    }
}
