package app.core;

/**
 * An action run against the event store inside its critical section, which also hears of a failed
 * report.
 */
public interface EventAction {
    Object call();

    void onFailure(Exception exception);
}
