package app.core;

/**
 * Supplies a measurement flag's value on each call.
 */
public interface MeasurementFlagSupplier {
    Object get();
}
