/*
 * Serialises tasks on an underlying executor: each is wrapped so that its end, normal or thrown,
 * starts the next queued one.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the tasks given to it one after another, in order, on a background thread.
 */
public final class TaskQueue implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public TaskQueue() {
        this(Executors.newCachedThreadPool());
    }

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(() -> {
            try {
                task.run();
            } finally {
                // The finally keeps a throwing task from stalling the queue.
                scheduleNext();
            }
        });
        // Only an idle queue starts a task here; otherwise the running one's finally does.
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
