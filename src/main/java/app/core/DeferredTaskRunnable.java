/*
 * Runs one of two methods on a TaskRunner3, chosen by the mode given at construction.
 */
package app.core;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final TaskOwner owner;

    @Override
    public final void run() {
        TaskRunner3 task = this.task;
        TaskOwner owner = this.owner;
        // Mode 0 runs runPrimaryTask, and any other value, such as 1 or -1, runs runDefaultTask. A
        // null owner makes getClass() throw NullPointerException before either task runs.
        switch (this.mode) {
            case 0:
                owner.getClass();
                task.runPrimaryTask();
                break;
            default:
                owner.getClass();
                task.runDefaultTask();
                break;
        }
    }

    public DeferredTaskRunnable(TaskOwner owner, TaskRunner3 task, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
    }

    public final TaskRunner3 task;
}
