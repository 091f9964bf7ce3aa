/*
 * Wraps a task so that the thread running it drops to background priority first.
 */
package app.core;

import android.os.Process;

/**
 * Runs the task at background priority.
 */
public final class ThreadSafeRunnable implements Runnable {
    public final Runnable runnable;

    public ThreadSafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The priority is set on the calling thread and stays lowered after the task returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        this.runnable.run();
    }
}
