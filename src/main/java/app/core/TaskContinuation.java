package app.core;

/**
 * Runs when a task succeeds: turns its result into the next task.
 */
public interface TaskContinuation {
    Object resolve(Object result) throws Exception;
}
