package app.core;

/**
 * State of the remote config fetches that RemoteConfigCallback starts: the result of the last
 * first attempt that applied one.
 */
public final class RemoteConfigUpdater {
    /** The shared instance that the image loader's setup creates on first use. */
    public static volatile RemoteConfigUpdater instance;
    public Integer lastResult;
    /** The image disk cache size in bytes that the remote config gives; 0 keeps the loader's default. */
    public long period;

    /** No connection: the request is asked for again a minute later. */
    public static void deliverOffline(RemoteConfigCallback host, SyncConfig config) {
        host.onConfigRequest(60000L, config);
    }

    /** A first attempt that failed is asked for again a minute later, as a retry; a failed retry is not. */
    public static boolean isRetryNeeded(RemoteConfigUpdater updater, RemoteConfigCallback host, SyncConfig config) {
        if (config.skipEmpty) {
            return false;
        }
        host.onConfigRequest(60000L, new SyncConfig(config.cacheDuration, config.enabled, true, config.priority, config.maxItems, config.timestamp, config.listener, 0));
        return true;
    }

    /** A finished request that applies its result stores it, as a first attempt does when it starts. */
    public static void updatePlaylistLibrary(RemoteConfigCallback host, SyncConfig config) {
        if (config.enabled) {
            host.updater.lastResult = config.maxItems;
        }
    }
}
