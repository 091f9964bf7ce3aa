package app.core;

/** Told when a cached handle leaves the memory cache. */
public interface EvictionListener {
    void onResourceRemoved(ProviderHandle handle);
}
