package app.core;

/**
 * Reads from the measurement service's store on the service's own terms.
 */
public final class ScopedLookup {
    public final AnalyticsService service;

    public ScopedLookup(AnalyticsService service) {
        this.service = service;
    }
}
