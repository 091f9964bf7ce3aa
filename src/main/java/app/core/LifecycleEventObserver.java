/*
 * Lifecycle observer for two jobs, chosen by a type code. Type 0 removes a menu provider from its
 * host on ON_DESTROY. Any other type uses the owner's current state to pause or resume a dispatch
 * queue, and cancels the job when the owner is destroyed.
 */
package app.core;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventObserver implements LifecycleStateObserver {
    public final int type;
    public final Object target;
    public final Object argument;

    public LifecycleEventObserver(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Event2 event) {
        switch (this.type) {
            case 0:
                {
                    MenuHostHelper host = (MenuHostHelper) this.target;
                    MenuProvider provider = (MenuProvider) this.argument;
                    if (event == Event2.ON_DESTROY) {
                        host.removeMenuProvider(provider);
                    }
                    return;
                }
            default:
                {
                    LifecycleObserverHolder holder = (LifecycleObserverHolder) this.target;
                    CollectorRef parentJob = (CollectorRef) this.argument;
                    // Reads the current state, not the event. The owner's lifecycle must be a
                    // LifecycleRegistry. On DESTROYED the parent job is cancelled before the
                    // holder finishes.
                    if (((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).getCurrentState()
                            == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                        parentJob.cancel(null);
                        holder.finish();
                    } else {
                        // Below holder.minState the queue is paused; at or above it, a paused
                        // queue is unpaused and drained, and a running queue is left alone. For
                        // example, with minState STARTED, CREATED pauses the queue and RESUMED
                        // resumes it.
                        int compareTo = ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).getCurrentState()
                                .compareTo(holder.minState);
                        PausingDispatchQueue queue = holder.dispatchQueue;
                        if (compareTo < 0) {
                            queue.paused = true;
                        } else if (queue.paused) {
                            // A queue already marked finished cannot be resumed, so this throws
                            // instead.
                            if (queue.finished) {
                                throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
                            }
                            queue.paused = false;
                            queue.drainQueue();
                        }
                    }
                    return;
                }
        }
    }
}
