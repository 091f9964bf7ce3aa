package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Ties a dispatch queue to a lifecycle: the queue runs only while the lifecycle is at least
 * minState, and is finished once the lifecycle is destroyed.
 */
public final class LifecycleObserverHolder {
    public final Lifecycle.State minState;
    public final PausingDispatchQueue dispatchQueue;

    public LifecycleObserverHolder(Lifecycle.State minState, PausingDispatchQueue dispatchQueue) {
        this.minState = minState;
        this.dispatchQueue = dispatchQueue;
    }

    public final void finish() {
        this.dispatchQueue.finish();
    }
}
