package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Executor;

/**
 * Keeps the latest token of a config client; a null token clears it.
 */
public final class TokenStore {
    private volatile String token;

    public final ListenableFuture update(String token, Executor executor) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(() -> {
            this.token = token;
            return null;
        });
        executor.execute(task);
        return task;
    }
}
