package app.core;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

public final class CacheStrategyProvider implements ResourceSource {
    public DrawableCrossFadeTransition cachedStrategy;
    public final int quality;
    public final boolean useMemory;

    public CacheStrategyProvider(int quality, boolean useMemory) {
        this.quality = quality;
        this.useMemory = useMemory;
    }

    @Override
    public final Transition resolveSource(com.bumptech.glide.load.DataSource source) {
        // Memory-cache sources get no transition. Every other source shares one lazily built
        // cross-fade. The check is not synchronized, so concurrent first calls may each build
        // one.
        if (source != com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
            if (this.cachedStrategy == null) {
                this.cachedStrategy = new DrawableCrossFadeTransition(this.quality, this.useMemory);
            }
            return this.cachedStrategy;
        }
        return NoTransition.get();
    }
}
