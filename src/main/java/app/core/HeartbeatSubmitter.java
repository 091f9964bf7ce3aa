/*
 * Coordinates heartbeat reporting: a lazily provided HeartbeatStore decides whether a heartbeat is
 * due, and payload work runs on the given executor through HeartbeatPayloadTask. Both async entry
 * points first check that the user is unlocked, and otherwise return or create an already
 * completed task instead of scheduling work.
 */
package app.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatSubmitter implements HeartbeatSource, HeartbeatUploader {

    public final Context context;
    public final Executor executor;
    public final com.google.firebase.inject.Provider publisher;
    public final ObjectProvider store;
    public final Set subscribers;

    public HeartbeatSubmitter(Context context, String appId, Set subscribers, com.google.firebase.inject.Provider publisher, Executor executor) {
        // The storage provider is built from context and appId here and is read only through
        // store.get() later.
        HeartbeatStorageProvider storageProvider = new HeartbeatStorageProvider(context, appId);

        this.store = storageProvider;
        this.subscribers = subscribers;
        this.executor = executor;
        this.publisher = publisher;
        this.context = context;
    }

    /**
     * Synchronized so concurrent calls on this instance cannot both see the store as due and both
     * record a send; returns 3 when a heartbeat was due and recorded, 1 otherwise.
     */
    public final synchronized int tryConsumeHeartbeat() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartbeatStore constants = (HeartbeatStore) this.store.get();
        if (constants.isDue(currentTimeMillis)) {
            constants.recordSent();
            return 3;
        }
        return 1;
    }

    public final CompletableTask fetchHeartbeatAsync() {
        Context context = this.context;

        if (!UserStatus.isUnlocked(context)) {
            // While the user is locked, the result is a completed task holding an empty string and
            // no payload task is scheduled.
            return LazyFactory2.completedTask("");
        }
        HeartbeatPayloadTask task = new HeartbeatPayloadTask(this, 0);
        Executor executor = this.executor;
        return LazyFactory2.callAsync(executor, task);
    }

    public final void submitHeartbeat() {
        Set set = this.subscribers;

        // With no subscribers nothing is scheduled; the completed task created here is discarded.
        if (set.size() <= 0) {
            LazyFactory2.completedTask(null);
        } else {
            Context context = this.context;

            if (!UserStatus.isUnlocked(context)) {
                LazyFactory2.completedTask(null);
            } else {
                // Mode 1 of HeartbeatPayloadTask is used here, mode 0 in fetchHeartbeatAsync; the
                // returned task is not kept.
                HeartbeatPayloadTask task = new HeartbeatPayloadTask(this, 1);
                LazyFactory2.callAsync(this.executor, task);
            }
        }
    }
}
