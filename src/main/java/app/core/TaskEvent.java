package app.core;

/**
 * An event bus whose callers a TaskListener checks before it is used.
 */
public interface TaskEvent {
}
