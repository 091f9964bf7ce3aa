package app.core;

/**
 * A job state that is not complete yet. getExceptionHandler gives the list of handlers that the
 * state holds (a CancellationHandle), or null when it holds none (a single node).
 */
public interface CompletionHandler {
    Object getExceptionHandler();

    boolean isActive();
}
