/*
 * Lazily builds one HeartbeatStore for the given context and app id with double-checked locking,
 * and returns that same instance from every later get call.
 */
package app.core;

import android.content.Context;

/** Builds the heartbeat store of one app id on first use and keeps it. */
public final class HeartbeatStorageProvider implements ObjectProvider {
    public final Context context;
    public final String appId;
    public volatile HeartbeatStore store;

    public HeartbeatStorageProvider(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public final Object get() {
        // One volatile read serves the common case; the second check under the lock stops two
        // threads that both saw null from each building a store.
        HeartbeatStore result = this.store;
        if (result == null) {
            synchronized (this) {
                result = this.store;
                if (result == null) {
                    result = new HeartbeatStore(this.context, this.appId);
                    this.store = result;
                }
            }
        }
        return result;
    }
}
