package app.core;

/**
 * Gives the disk cache that decoded resources are stored in.
 */
public interface CacheProvider {
    ReadableSink getCache();
}
