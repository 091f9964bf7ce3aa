package app.core;

/** Holds a task until ActionRunnable2 (id 1) launches it on the thread that runs the action. */
public final class TaskLauncher {
    public final Runnable task;

    public TaskLauncher(Runnable task) {
        this.task = task;
    }

    public static void launch(TaskLauncher launcher) {
        launcher.task.run();
    }
}
