/*
 * Builds a Glide disk LRU cache of maxSize bytes in the context's cache directory, or in a
 * subdirectory named by key when key is set.
 */
package app.core;

import java.io.File;

public abstract class CacheDirFactory {
  public final ContextKey config;
  public final long maxSize;

  public CacheDirFactory(ContextKey config, long maxSize) {
    this.maxSize = maxSize;
    this.config = config;
  }

  public final com.bumptech.glide.load.engine.cache.DiskCache createDiskCache() {
    ContextKey config = this.config;
    File dir = config.context.getCacheDir();
    if (dir != null) {
      final String str = config.key;
      if (str != null) {
        dir = new File(dir, str);
      }
    }
    // No cache is made, and null is returned, when the platform gives no cache directory or the
    // directory is missing and cannot be created.
    if (dir == null) {
      return null;
    }
    if (!dir.isDirectory() && !dir.mkdirs()) {
      return null;
    }
    return com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(dir, this.maxSize);
  }
}
