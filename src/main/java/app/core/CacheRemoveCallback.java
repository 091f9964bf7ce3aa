/*
 * Finishes one pending Lottie composition task. Whether it gets a composition or an error, it
 * drops the task's key from CompositionFactory.taskCache, sets the shared finished flag, and calls
 * notifyCacheIdle when no tasks are left.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheRemoveCallback implements ResultListener {
    public final int callbackType;
    public final String cacheKey;
    public final AtomicBoolean finished;

    public CacheRemoveCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.callbackType = i;
        this.cacheKey = str;
        this.finished = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        // Type 0 expects a LottieComposition and any other type expects a Throwable; both branches
        // do the same cleanup.
        switch (this.callbackType) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                CompositionFactory.taskCache.remove(this.cacheKey);
                this.finished.set(true);
                // This is checked after the removal, so the idle notice fires when this task was
                // the last one in the cache.
                if (CompositionFactory.taskCache.size() == 0) {
                    CompositionFactory.notifyCacheIdle();
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                CompositionFactory.taskCache.remove(this.cacheKey);
                this.finished.set(true);
                if (CompositionFactory.taskCache.size() == 0) {
                    CompositionFactory.notifyCacheIdle();
                    return;
                }
                return;
        }
    }
}
