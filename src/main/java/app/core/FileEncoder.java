package app.core;

import java.io.File;

/**
 * Writes a resource to a file. getEncodeType tells how the cache keeps it: 0 the source data, 1
 * nothing, 2 the transformed resource.
 */
public interface FileEncoder {
    int getEncodeType(com.bumptech.glide.load.Options options);

    boolean encode(Object resource, File file, com.bumptech.glide.load.Options options);
}
