package app.core;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * The disk cache of source data: get(key) gives the file stored for a key (null when absent),
 * put(key, writer) stores one.
 */
public interface DiskCache {
    File get(Key key);

    void put(Key key, LoadData writer);
}
