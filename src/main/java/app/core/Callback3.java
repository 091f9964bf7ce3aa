package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A named queue of tasks: each scheduled task runs after its delay, one task of this queue at a
 * time, and runs again after the delay it returns until it returns -1.
 */
public final class Callback3 {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public final String name;

    public Callback3(String name) {
        this.name = name;
    }

    public void schedule(PreferenceItem task, long delayNanos) {
        task.callback = this;
        task.timestamp = System.nanoTime() + delayNanos;
        EXECUTOR.schedule(() -> run(task), Math.max(delayNanos, 0L), TimeUnit.NANOSECONDS);
    }

    private void run(PreferenceItem task) {
        long delayNanos;
        synchronized (this) {
            delayNanos = task.getDuration();
        }
        if (delayNanos != -1L) {
            schedule(task, delayNanos);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
