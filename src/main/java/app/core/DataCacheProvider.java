package app.core;

/**
 * Gives, through getDiskCache(), the disk cache that source data is stored in.
 */
public interface DataCacheProvider {
    DiskCache getDiskCache();
}
