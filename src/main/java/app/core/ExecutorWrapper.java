package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An executor that hands each command to the executor it wraps, or, made with a kind, posts it to
 * the main thread.
 */
public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final Handler handler;

    public ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
        this.handler = null;
    }

    public ExecutorWrapper(int kind) {
        this.delegate = null;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable command) {
        if (delegate != null) {
            delegate.execute(command);
        } else {
            handler.post(command);
        }
    }
}
