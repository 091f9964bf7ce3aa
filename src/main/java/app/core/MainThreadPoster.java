/*
 * Process-wide singleton that posts Runnables to the main looper through a handler created on
 * first use.
 */
package app.core;

import android.os.Looper;

public final class MainThreadPoster extends AppHelper2 {

    public static volatile MainThreadPoster instance;
    public final WorkerThreadHub handlerHolder = new WorkerThreadHub();
    public static final WorkerExecutor executor = new WorkerExecutor(1);

    /**
     * Double-checked locking: the volatile field lets callers that skip the lock see a fully
     * constructed instance.
     */
    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        WorkerThreadHub h = this.handlerHolder;
        // Same double-check for the handler, locking on h.lock, so concurrent first posts create
        // only one main-looper handler through createAsyncHandler.
        if (h.handler == null) {
            Object obj;
            obj = h.lock;
            synchronized (obj) {
                if (h.handler == null) {
                    h.handler = WorkerThreadHub.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        h.handler.post(runnable);
    }
}
