package app.core;

/**
 * Marks a holder of measurement settings.
 */
public interface MeasurementFlagProvider {
}
