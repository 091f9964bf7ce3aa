package app.core;

/**
 * Told when a task fails, with what it failed on.
 */
public interface FailureHandler {
    void onFailure(Object ex);
}
