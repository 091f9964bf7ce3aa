package app.core;

/**
 * The task context of tasks that never block: task mode 0, with nothing to do after a task.
 */
public final class TaskContexts {
    public static final AppHelper nonBlocking = new AppHelper(0);

    private TaskContexts() {
    }
}
