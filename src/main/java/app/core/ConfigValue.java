package app.core;

/**
 * The flag set that CachedSupplier hands out.
 */
public interface ConfigValue {
}
