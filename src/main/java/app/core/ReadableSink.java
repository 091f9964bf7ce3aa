package app.core;

import java.io.File;

/**
 * A file cache: getFile gives the file stored for a key (null when absent), putFile stores one.
 */
public interface ReadableSink {
    File getFile(CacheKey key);

    void putFile(CacheKey key, LoadData writer);

    default File get(CacheKey key) {
        return getFile(key);
    }
}
