package app.core;

import rx.Scheduler;
import rx.functions.Action0;

/**
 * Runs one action on a worker made for it, then unsubscribes that worker, also when the action
 * throws.
 */
public final class FutureRunner implements Action0 {
    public final Action0 action;
    public final Scheduler.Worker worker;

    public FutureRunner(Action0 action, Scheduler.Worker worker) {
        this.action = action;
        this.worker = worker;
    }

    @Override
    public final void call() {
        try {
            this.action.call();
        } finally {
            this.worker.unsubscribe();
        }
    }
}
