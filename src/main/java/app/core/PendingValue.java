package app.core;

/**
 * The value that a suspended SuspendStateMachine keeps until it resumes.
 */
public interface PendingValue {
}
