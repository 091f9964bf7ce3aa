package app.core;

/**
 * What an observable does for each subscriber: call starts emitting to it.
 */
public interface ObservableSource extends rx.Observable.OnSubscribe {
    void call(Object subscriber);
}
