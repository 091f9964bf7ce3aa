package app.core;

/**
 * Told once the scan folders have been collected (ConfigSyncCoroutine).
 */
public interface FolderSyncTarget {
    void onSynced();
}
