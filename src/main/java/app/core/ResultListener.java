package app.core;

/**
 * Receives the result of a task once it is ready.
 */
public interface ResultListener {
    void onResult(Object result);
}
