package app.core;

/**
 * The emitting action of an observable.
 */
public interface ObservableOnSubscribe extends ObservableSource {
}
