package app.core;

/**
 * A fetched config as JSON, and whether it came from the cache rather than the network.
 */
public final class ConfigResult {
    public final String json;
    public final boolean fromCache;

    public ConfigResult(String json, boolean fromCache) {
        this.json = json;
        this.fromCache = fromCache;
    }
}
