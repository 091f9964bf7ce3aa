package app.core;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread. The mode only tells the users apart.
 */
public final class TaskExecutor implements Executor {
    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
