package app.core;

/**
 * The flag set that ServiceSupplier hands out.
 */
public interface FlagStoreImpl {
}
