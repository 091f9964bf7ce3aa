package app.core;

/**
 * The result a finished DeferredTask2 holds: once set, the task counts as completed.
 */
public final class TaskResult {
}
