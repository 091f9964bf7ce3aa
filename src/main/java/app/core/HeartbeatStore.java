/*
 * Wraps the storage object that HeartBeatInfoStorageAccess creates for one app id. Each method
 * forwards to that class with the held storage, and getEntries turns the stored results into
 * HeartbeatEntry objects.
 */
package app.core;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorageAccess;
import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.util.ArrayList;

/**
 * The heartbeats stored for one app id, kept in firebase-common's heartbeat storage.
 */
public final class HeartbeatStore {
    /**
     * Typed as Object and never inspected here; every call hands it back to
     * HeartBeatInfoStorageAccess, which made it.
     */
    public final Object storage;

    public HeartbeatStore(Context context, String appId) {
        this.storage = HeartBeatInfoStorageAccess.create(context, appId);
    }

    /** True when no heartbeat was sent yet on the UTC day of millis. */
    public final boolean isDue(long millis) {
        return HeartBeatInfoStorageAccess.shouldSendGlobalHeartBeat(this.storage, millis);
    }

    public final void recordSent() {
        HeartBeatInfoStorageAccess.postHeartBeatCleanUp(this.storage);
    }

    public final ArrayList getEntries() {
        ArrayList entries = new ArrayList();
        // Gives one HeartbeatEntry per stored result, in the order the storage returns them, so an
        // empty storage yields an empty list.
        for (HeartBeatResult result : HeartBeatInfoStorageAccess.getAllHeartBeats(this.storage)) {
            entries.add(new HeartbeatEntry(result.getUserAgent(), result.getUsedDates()));
        }
        return entries;
    }

    public final void clearEntries() {
        HeartBeatInfoStorageAccess.deleteAllHeartBeats(this.storage);
    }

    public final void storeHeartbeat(long millis, String userAgent) {
        HeartBeatInfoStorageAccess.storeHeartBeat(this.storage, millis, userAgent);
    }
}
