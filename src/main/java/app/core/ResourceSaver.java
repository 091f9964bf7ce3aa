/*
 * Writes one data object to a file under Glide Options, returning a boolean.
 */
package app.core;

import java.io.File;

public interface ResourceSaver {
    boolean save(Object data, File file, com.bumptech.glide.load.Options options);
}
