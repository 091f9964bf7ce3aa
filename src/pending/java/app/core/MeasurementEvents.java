package app.core;

/**
 * The measurement component's client of the measurement service; the component builds it at
 * initialization.
 */
public final class MeasurementEvents {
    public final Object owner;

    public MeasurementEvents(MeasurementComponent owner) {
        this.owner = owner;
    }
}
