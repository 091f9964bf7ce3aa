package app.core;

import android.os.Process;

/**
 * A worker thread that lowers itself to just above background priority before running its task.
 */
public final class ThreadWrapper extends Thread {
    public ThreadWrapper(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
