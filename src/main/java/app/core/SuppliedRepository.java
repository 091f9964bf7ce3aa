package app.core;

/**
 * A repository instance that IndexedSupplier hands out.
 */
public interface SuppliedRepository {
}
