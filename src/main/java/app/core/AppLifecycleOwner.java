/*
 * Keeps one process-wide lifecycle in a LifecycleRegistry on the shared INSTANCE, and counts
 * resumes to decide which lifecycle events to send. onResumed sends ON_RESUME only the first time
 * resumedCount reaches 1, while firstResume is still true. On later rises from zero to one it
 * sends no event and instead cancels delayedPauseRunnable, which is pending on handler.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import android.os.Handler;

import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleOwner implements LifecycleProvider, androidx.lifecycle.LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean pendingPause = true;
    public boolean stopSent = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ActionRunnable2 delayedPauseRunnable = new ActionRunnable2(3, this);
    public final LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);

    public static final LifecycleDispatcher getDispatcher(AppLifecycleOwner owner) {
        return owner.dispatcher;
    }

    public final void onResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.firstResume = false;
                return;
            }
            // The handler must be set before any resume after the first, or the null check fails
            // here.
            Handler handler = this.handler;
            NullChecks.checkNotNull(handler);
            handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
