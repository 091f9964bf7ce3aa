/*
 * Refreshes a config client by queueing, on the client's own executor, a future task whose only
 * work is to stamp lastRefreshTime with the current wall-clock time.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

/**
 * Refreshes a config client on its executor.
 */
public final class ConfigSync {
    private ConfigSync() {
    }

    public static ListenableFuture refresh(SyncClient client) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(() -> {
            client.lastRefreshTime = System.currentTimeMillis();
            return null;
        });
        // The returned future completes with null once that executor has run the task, not when
        // refresh returns.
        client.executor.execute(task);
        return task;
    }
}
