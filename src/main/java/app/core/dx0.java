package app.core;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * The disk cache of source data: a(key) gives the file stored for a key (null when absent),
 * k(key, writer) stores one.
 */
public interface dx0 {
    File a(Key key);

    void k(Key key, LoadData writer);
}
