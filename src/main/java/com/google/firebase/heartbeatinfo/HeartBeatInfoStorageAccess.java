/*
 * Creates a HeartBeatInfoStorage and forwards calls to it, with callers holding the storage as a
 * plain Object because its type is package-private.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.List;

/**
 * Reaches the heartbeat storage of firebase-common, which the library keeps package-private.
 */
public final class HeartBeatInfoStorageAccess {
    private HeartBeatInfoStorageAccess() {
    }

    public static Object create(Context context, String persistenceKey) {
        // The persistence key is passed unchanged to the storage constructor.
        return new HeartBeatInfoStorage(context, persistenceKey);
    }

    public static boolean shouldSendGlobalHeartBeat(Object storage, long millis) {
        // Each method casts its argument back to HeartBeatInfoStorage, so an object not returned
        // by create throws ClassCastException.
        return ((HeartBeatInfoStorage) storage).shouldSendGlobalHeartBeat(millis);
    }

    public static void postHeartBeatCleanUp(Object storage) {
        ((HeartBeatInfoStorage) storage).postHeartBeatCleanUp();
    }

    public static List<HeartBeatResult> getAllHeartBeats(Object storage) {
        return ((HeartBeatInfoStorage) storage).getAllHeartBeats();
    }

    public static void deleteAllHeartBeats(Object storage) {
        ((HeartBeatInfoStorage) storage).deleteAllHeartBeats();
    }

    public static void storeHeartBeat(Object storage, long millis, String userAgent) {
        ((HeartBeatInfoStorage) storage).storeHeartBeat(millis, userAgent);
    }
}
