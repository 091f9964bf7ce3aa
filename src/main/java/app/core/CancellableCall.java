package app.core;

/**
 * A call that can be cancelled; its subscriber asks it whether that happened.
 */
public interface CancellableCall {
    boolean isCanceled();

    void cancel();
}
