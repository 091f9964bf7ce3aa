package app.core;

/**
 * The cached entry made from one app's measurement config.
 */
public final class CachedEntry {
    public final StoredEntry config;

    public CachedEntry(StoredEntry config) {
        this.config = config;
    }
}
