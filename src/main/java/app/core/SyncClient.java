package app.core;

import java.util.concurrent.Executor;

/**
 * A config client: the executor that it syncs on, the time of its last refresh and its token store.
 */
public final class SyncClient {
    public final Executor executor;
    public final TokenStore tokenStore;
    public volatile long lastRefreshTime;

    public SyncClient(Executor executor, TokenStore tokenStore) {
        this.executor = executor;
        this.tokenStore = tokenStore;
    }
}
