/*
 * Wraps a main-looper Handler in an Executor, so RxJava work given to mainThread() runs on the
 * Android main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/** The scheduler that delivers stream results on the main thread. */
public final class MainThreadSchedulers {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Each task is posted to the main looper's queue, so it runs later even when scheduled from
     * the main thread itself.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN_HANDLER.post(command);
        }
    });

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
