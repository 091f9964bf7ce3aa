package com.bumptech.glide.load.model;

/**
 * Makes and releases the pooled lookup keys of a ModelCache, which the library keeps
 * package-private.
 */
public final class ModelCacheAccess {
    private ModelCacheAccess() {
    }

    /** The key of a model with no size, as a loader whose model alone decides the entry uses. */
    public static Object keyOf(Object model) {
        return ModelCache.ModelKey.get(model, 0, 0);
    }

    public static void release(Object key) {
        ((ModelCache.ModelKey<?>) key).release();
    }
}
