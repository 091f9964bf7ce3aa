package app.core;

/**
 * A receiver of one deferred result; onResult(null) tells it that the work ended with no result.
 */
public interface DeferredResultReceiver {
    void onResult(Object result);
}
