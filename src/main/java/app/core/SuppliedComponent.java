package app.core;

/**
 * A component instance that IndexedSupplier hands out.
 */
public interface SuppliedComponent {
}
