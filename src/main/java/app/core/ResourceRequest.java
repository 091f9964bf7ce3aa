package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * A load request that a ResourceLoadJob reports its resource to. Callbacks for it run under lock;
 * verifier tells a request that was already recycled.
 */
public abstract class ResourceRequest extends ListenerHolder {
    public final StateVerifier verifier = StateVerifier.newInstance();
    public final Object lock = new Object();

    public abstract void onResourceReady(LoadedResource resource, DataSource dataSource, boolean loadedFromAlternateCacheKey);

    public abstract void onLoadFailed(com.bumptech.glide.load.engine.GlideException e, int maxLogLevel);
}
