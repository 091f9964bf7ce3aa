/*
 * Supplier contract with a single method returning an object.
 */
package app.core;

public interface ObjectSupplier {
    Object get();
}
