package app.core;

/**
 * What a suspended SuspendingTask.execute keeps in its ContinuationState2 while it waits.
 */
public interface p24 {
}
