package app.core;

/**
 * Gives, through a(), the disk cache that source data is stored in.
 */
public interface DataCacheProvider {
    DiskCache a();
}
