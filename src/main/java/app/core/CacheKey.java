package app.core;

import java.util.Arrays;

public final class CacheKey {
    public final int cachedHash;

    public final Object first;

    public final Object second;
    public final String tag;

    public CacheKey(Object source, Object options, String tag) {
        this.first = source;
        this.second = options;
        this.tag = tag;
        // The hash is computed once. The fields are final, so it stays consistent with equals
        // while the three parts themselves do not change.
        this.cachedHash = Arrays.hashCode(new Object[]{source, options, tag});
    }

    /**
     * The key of a decoded resource in the disk cache: its source key, signature, size,
     * transformation, resource class and options, compared as one list. The pool is not part of it.
     */
    public CacheKey(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool, Object sourceKey, Object signature, int width, int height, Object transformation, Class resourceClass, com.bumptech.glide.load.Options options) {
        this(Arrays.asList(sourceKey, signature, width, height, transformation, resourceClass, options), null, "resource");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // All three parts must match.
        return java.util.Objects.equals(this.first, cacheKey.first) && java.util.Objects.equals(this.second, cacheKey.second) && java.util.Objects.equals(this.tag, cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
