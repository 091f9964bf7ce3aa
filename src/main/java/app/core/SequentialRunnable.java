/*
 * Drains the executor's shared queue one task per loop pass. Each poll happens under the queue's
 * lock, and each task runs outside it. The first pass marks the executor running and bumps its
 * sequence. Finding the queue empty returns it to idle within the same locked block.
 */
package app.core;

import java.util.logging.Level;

/**
 * Made with a number, it is the worker of a SequentialExecutor: it runs the queued tasks one at a
 * time until the queue is empty. Made with a task, it runs that task. runState is 1 idle,
 * 2 queuing, 3 queued and 4 running.
 */
public final class SequentialRunnable implements Runnable {
    public final SequentialExecutor executor;
    public final Runnable task;

    public SequentialRunnable(SequentialExecutor executor, int unused) {
        this.executor = executor;
        this.task = null;
    }

    public SequentialRunnable(SequentialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task != null) {
            this.task.run();
            return;
        }
        // An Error ends the loop, and runState is reset to idle before rethrowing so the executor
        // is not left marked running.
        try {
            workOnQueue();
        } catch (Error e) {
            synchronized (this.executor.queue) {
                this.executor.runState = 1;
            }
            throw e;
        }
    }

    private void workOnQueue() {
        SequentialExecutor executor = this.executor;
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                Runnable next;
                synchronized (executor.queue) {
                    if (!hasSetRunning) {
                        // Another worker is already draining, so this one leaves.
                        if (executor.runState == 4) {
                            return;
                        }
                        executor.sequence++;
                        executor.runState = 4;
                        hasSetRunning = true;
                    }
                    next = (Runnable) executor.queue.poll();
                    if (next == null) {
                        executor.runState = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so it does not reach the next
                // one; any interrupt seen is restored at the end.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    next.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + next, e);
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final String toString() {
        return this.task != null ? this.task.toString() : "SequentialExecutorWorker{running=" + this.executor + "}";
    }
}
