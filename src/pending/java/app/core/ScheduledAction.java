package app.core;

import android.os.Handler;

import app.core.e65;
import app.core.y3;

import rx.exceptions.OnErrorNotImplementedException;

public final class ScheduledAction implements Runnable, e65 {
    public final y3 action;
    public final Handler handler;
    public volatile boolean unsubscribed;

    public ScheduledAction(y3 action, Handler handler) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final boolean a() {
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
            this.action.b();
        } catch (Throwable th) {
            IllegalStateException illegalStateException;
            if (th instanceof OnErrorNotImplementedException) {
                illegalStateException = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", th);
            } else {
                illegalStateException = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", th);
            }
            ErrorHandlerHolder.instance.getErrorHandler().getClass();
            Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, illegalStateException);
        }
    }
}
