package app.core;

/**
 * What new image decode jobs share: the lazily made disk cache (registry) and the pool that jobs
 * return to (picker).
 */
public final class DecodeJobFactory {
    public final Object registry;
    public final Object picker;

    public DecodeJobFactory(Object registry, Object picker) {
        this.registry = registry;
        this.picker = picker;
    }
}
