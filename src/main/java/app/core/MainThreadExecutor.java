package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Posts work to the main thread, and runs background work with an optional follow-up on a single
 * worker thread.
 */
public final class MainThreadExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The main thread and its handler; init() sets them. */
    public static Thread thread;
    public static Handler handler;

    /** Handler of the shared background thread. */
    public static final Handler workerHandler;

    /** An Executor that posts to the main thread. */
    public static final Executor INSTANCE = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    static {
        HandlerThread worker = new HandlerThread("MainThreadExecutor-worker");
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        init();
    }

    private MainThreadExecutor() {
    }

    public static synchronized void init() {
        if (thread == null || handler == null) {
            thread = Looper.getMainLooper().getThread();
            handler = mainHandler;
        }
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void dispatch(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs at once when called on the main thread, else posts there. */
    public static void runOnMain(Runnable runnable) {
        if (onMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void run(Runnable runnable) {
        runOnMain(runnable);
    }

    /**
     * Runs the task on the worker thread, then the callback on the main thread (or on the worker
     * when callbackOnMain is false).
     */
    public static void executeWithCallback(final Runnable task, final Runnable callback, final boolean callbackOnMain) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (callback != null) {
                    (callbackOnMain ? mainHandler : workerHandler).post(callback);
                }
            }
        });
    }

    public static void schedule(Runnable task, Runnable callback, boolean callbackOnMain) {
        executeWithCallback(task, callback, callbackOnMain);
    }
}
