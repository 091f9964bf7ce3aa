package app.core;

/**
 * The emitting action of an observable.
 */
public interface yf3 extends ObservableSource {
}
