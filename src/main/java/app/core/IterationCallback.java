package app.core;

/**
 * Told, for each listener, when a round of queued events has been handed to it, with the flags
 * of those events.
 */
public interface IterationCallback {
    void onIterationFinished(Object listener, ConfigData flags);
}
