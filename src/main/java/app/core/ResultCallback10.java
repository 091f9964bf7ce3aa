package app.core;

/**
 * The result is untyped, so implementers cast obj themselves.
 */
public interface ResultCallback10 extends rx.functions.Action1 {
    public void onResult(Object obj);

    /** As a stream's subscriber, each value goes to onResult. */
    @Override
    default void call(Object obj) {
        onResult(obj);
    }
}
