package app.core;

/**
 * State of the remote config fetches that RemoteConfigCallback starts: the result of the last
 * first attempt that applied one.
 */
public final class RemoteConfigUpdater {
    public Integer lastResult;
}
