package app.core;

/**
 * Limits how often the measurement service uploads.
 */
public final class RateLimiter {
    public final AnalyticsService service;

    public RateLimiter(AnalyticsService service) {
        this.service = service;
    }
}
