package app.core;

public final class CacheStrategyProvider implements ResourceSource {
    public CacheStrategy cachedStrategy;
    public final int quality;
    public final boolean useMemory;

    public CacheStrategyProvider(int quality, boolean useMemory) {
        this.quality = quality;
        this.useMemory = useMemory;
    }

    @Override
    public final DataSource4 resolveSource(DataSource2 source) {
        // Memory-cache sources get EmptyResource. Every other source shares one lazily built
        // CacheStrategy. The check is not synchronized, so concurrent first calls may each build
        // one.
        if (source != DataSource2.MEMORY_CACHE) {
            if (this.cachedStrategy == null) {
                CacheStrategy strategy = new CacheStrategy();
                strategy.quality = this.quality;
                strategy.useMemory = this.useMemory;
                this.cachedStrategy = strategy;
            }
            return this.cachedStrategy;
        }
        return EmptyResource.INSTANCE;
    }
}
