package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * What all requests share: the array pool, and the registry of data rewinders (getRegistry()).
 */
public final class DecodeEnvironment {
    public final ArrayPool pool;
    public final RewinderRegistry registry;

    public DecodeEnvironment(ArrayPool pool, RewinderRegistry registry) {
        this.pool = pool;
        this.registry = registry;
    }

    public final RewinderRegistry getRegistry() {
        return registry;
    }
}
