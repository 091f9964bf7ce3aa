package app.core;

/**
 * Uploads the measurement service's queued events when the rate limiter lets it.
 */
public final class Uploader {
    public final AnalyticsService service;

    public Uploader(AnalyticsService service) {
        this.service = service;
    }

    /** Lets the service's queued events go out now. */
    public final void startUpload() {
        service.startUploads();
    }
}
