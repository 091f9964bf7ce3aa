package app.core;

/**
 * What an observable does for each subscriber: call starts emitting to it.
 */
public interface ObservableSource {
    void call(Object subscriber);
}
