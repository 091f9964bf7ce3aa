package app.core;

/**
 * The measurement service's side of a call from the app: the calls go to service.
 */
public final class ServiceTarget {
    public final AnalyticsService service;

    public ServiceTarget(AnalyticsService service) {
        this.service = service;
    }
}
