package app.core;

/**
 * One image decode job as its pool makes it: the lazily made disk cache it writes through, and
 * the pool it goes back to when released.
 */
public final class RegistryBinding {
    public final LazyRegistry registry;
    public final ItemPicker picker;

    public RegistryBinding(LazyRegistry registry, ItemPicker picker) {
        this.registry = registry;
        this.picker = picker;
    }
}
