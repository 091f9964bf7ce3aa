package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * type chooses the job: 0 treats target as a DiskLruCache, and any other value treats it as
 * FirebaseAnalytics.
 */
public final class BackgroundCall implements Callable {
    public final int type;
    public final Object target;

    public BackgroundCall(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Trims the cache and rebuilds its journal when required.
                DiskLruCache diskLruCache = (DiskLruCache) target;
                // Trim and rebuild run under the cache's own lock, so they cannot interleave with
                // other code synchronized on it.
                synchronized (diskLruCache) {
                    DiskLruCache lockedCache = (DiskLruCache) target;
                    // Nothing is trimmed while writer is null.
                    if (lockedCache.writer != null) {
                        lockedCache.trimToSize();
                        if (((DiskLruCache) this.target).needsRebuild()) {
                            ((DiskLruCache) this.target).rebuild();
                            ((DiskLruCache) this.target).operationCount = 0;
                        }
                    }
                }
                return null;
            default:
                // Queries the analytics tracker and waits up to two minutes for the result.
                AppTracker appTracker = AppTracker.instance;
                ResultHolder2 resultHolder2 = new ResultHolder2();
                appTracker.execute(new TrackerTask(appTracker, resultHolder2, 0));
                // 120000 ms is the two-minute limit.
                return resultHolder2.await(120000L);
        }
    }
}
