package app.core;

/**
 * Hands a task's outcome to its listener; the lock guards the listener, which is cleared once it
 * is no longer wanted.
 */
public final class TaskListenerDispatcher {
    public final Object lock = new Object();
    public Object listener;

    public TaskListenerDispatcher(Task2 listener) {
        this.listener = listener;
    }
}
