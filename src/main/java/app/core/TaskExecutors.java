package app.core;

import java.util.concurrent.Executor;

/**
 * The executors that task continuations run on: the calling thread, or by default the main
 * thread.
 */
public final class TaskExecutors {
    public static final DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    public static final Executor defaultExecutor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
