/*
 * Tracks one SeekRunnable at a time and notifies a PlaybackController before each schedule or
 * cancel. schedule posts a new task to the main handler and then marks it done. cancel removes the
 * posted task, marks it not done and drops it, so isPending is true only between a schedule and
 * the next cancel. Two timers are built at construction, each wired back to this scheduler through
 * an IndexedSource tagged 1 or 0.
 */
package app.core;

import android.content.Context;

public final class DelayedTaskScheduler {

    public final PlaybackController listener;
    public final long delayMillis;
    /**
     * Replaced on every schedule without cancelling the previous one, so only the latest posted
     * task can be removed by cancel.
     */
    public SeekRunnable pendingTask;
    public final LongPressTouchListener fadeInTimer;
    public final LongPressTouchListener fadeOutTimer;

    public DelayedTaskScheduler(Context context, long delayMillis,
                                PlaybackController listener) {
        this.delayMillis = delayMillis;
        this.listener = listener;

        LongPressTouchListener fadeInScheduler = new LongPressTouchListener();
        fadeInScheduler.actionListener = new IndexedSource(this, 1);
        this.fadeInTimer = fadeInScheduler;

        LongPressTouchListener fadeOutScheduler = new LongPressTouchListener();
        fadeOutScheduler.actionListener = new IndexedSource(this, 0);
        this.fadeOutTimer = fadeOutScheduler;
    }

    public final boolean isPending() {
        // True only while a task is held and marked done; schedule sets done right after posting.
        return this.pendingTask != null && this.pendingTask.isDone();
    }

    public final void schedule(int index, boolean triggerRunnable) {
        this.listener.setItemFlag(index, triggerRunnable);
        this.pendingTask = new SeekRunnable(this, triggerRunnable, index);
        AppGlobals.mainHandler.post(this.pendingTask);
        if (this.pendingTask != null) {
            this.pendingTask.setDone(true);
        }

    }

    public final void cancel(int index, boolean param) {
        this.listener.setPlaybackFlag(index, param);
        if (this.pendingTask != null) {
            // Must run while pendingTask still refers to the posted object, since removeCallbacks
            // matches that exact instance.
            AppGlobals.mainHandler.removeCallbacks(this.pendingTask);
        }

        SeekRunnable task = this.pendingTask;
        if (task != null) {
            task.setDone(false);
        }

        this.pendingTask = null;
    }

}
