package app.core;

/**
 * Schedules the uploads of the measurement service's queued events. It is one of the service's upload components and needs no work to initialize.
 */
public final class UploadScheduler extends InitializableComponent {
    public UploadScheduler(AnalyticsService service) {
        super(service);
    }

    @Override
    public final void onInitialize() {
    }
}
