/*
 * Runnable posted to an Android Handler that also acts as an Rx subscription. Running it calls the
 * action, and unsubscribing sets the flag and withdraws any pending post of this runnable from the
 * handler.
 */
package app.core;

import android.os.Handler;

import rx.exceptions.OnErrorNotImplementedException;

public final class ScheduledAction implements Runnable, rx.Subscription {
    public final rx.functions.Action0 action;
    public final Handler handler;
    /**
     * volatile so that a flag set by unsubscribe on one thread is seen by isUnsubscribed on
     * another.
     */
    public volatile boolean unsubscribed;

    public ScheduledAction(rx.functions.Action0 action, Handler handler) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        this.unsubscribed = true;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.action.call();
        } catch (Throwable th) {
            IllegalStateException illegalStateException;
            if (th instanceof OnErrorNotImplementedException) {
                illegalStateException = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", th);
            } else {
                illegalStateException = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", th);
            }
            ErrorHandlerHolder.instance.getErrorHandler().getClass();
            Thread currentThread = Thread.currentThread();
            // Failures are wrapped with a message that marks a missing onError handler separately
            // and go to the current thread's uncaught-exception handler instead of being
            // swallowed.
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, illegalStateException);
        }
    }
}
