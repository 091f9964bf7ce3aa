package app.core;

import java.util.ArrayDeque;

/**
 * Work queued for a lifecycle-bound dispatcher: it runs while the queue is not paused, and always
 * once the queue is finished.
 */
public final class PausingDispatchQueue {
    public boolean paused = true;
    public boolean finished;
    public boolean isDraining;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public final boolean canRun() {
        return this.finished || !this.paused;
    }

    public final void drainQueue() {
        if (this.isDraining) {
            return;
        }
        try {
            this.isDraining = true;
            while (!this.queue.isEmpty() && canRun()) {
                Runnable runnable = this.queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            this.isDraining = false;
        }
    }

    public final void finish() {
        this.finished = true;
        drainQueue();
    }
}
