package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler and the single background worker that the consent and player code post
 * to, and the check that a call runs on the main thread.
 */
public final class DefaultsHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;
    public static final CallbackExecutor executor = new CallbackExecutor();

    public static void ensureMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }

    public static void checkMainThread() {
        ensureMainThread();
    }
}
