package app.core;

import app.core.ObservableOnSubscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Single-instance closer: call casts to Subscriber and completes it, so any other type throws ClassCastException.
 */
public enum ResourceCloser2 implements ObservableOnSubscribe {
    INSTANCE;

    public static final Observable CLOSER_FACTORY = Observable.unsafeCreate(INSTANCE);

    @Override
    public final void call(Object obj) {
        ((Subscriber) obj).onCompleted();
    }
}
