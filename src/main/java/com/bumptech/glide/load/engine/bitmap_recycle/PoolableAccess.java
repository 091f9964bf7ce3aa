package com.bumptech.glide.load.engine.bitmap_recycle;

/**
 * Offers a pool key back to its pool through Poolable, an interface the library keeps
 * package-private.
 */
public final class PoolableAccess {
    private PoolableAccess() {
    }

    public static void offer(Object key) {
        ((Poolable) key).offer();
    }
}
