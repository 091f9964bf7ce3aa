package app.core;

/**
 * A service instance that IndexedSupplier hands out.
 */
public interface SuppliedService {
}
