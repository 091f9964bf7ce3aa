package app.core;

/**
 * A receiver of one deferred result; d(null) tells it that the work ended with no result.
 */
public interface ir0 {
    void d(Object result);
}
