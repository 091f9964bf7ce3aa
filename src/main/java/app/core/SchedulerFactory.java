package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;

/** The image disk cache in the app's cache dir, of the given size. */
public final class SchedulerFactory extends CacheDirFactory implements DiskCache.Factory {

    public SchedulerFactory(Context context, long maxSize) {
        super(new ContextKey(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), maxSize);
    }

    @Override
    public final DiskCache build() {
        return createDiskCache();
    }
}
