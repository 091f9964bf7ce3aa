package app.core;

/**
 * What a config fetch gave back; a null result means that nothing was fetched. status is 0 when
 * the server sent configs, 1 when it had no updates and 2 when the cache answered.
 */
public final class FetchResult {
    public final int status;
    public final ConfigMap fetchedConfigs;

    public FetchResult(int status, ConfigMap fetchedConfigs) {
        this.status = status;
        this.fetchedConfigs = fetchedConfigs;
    }
}
