package app.core;

/**
 * The measurement service's store of event data waiting for upload. It is one of the service's upload components and needs no work to initialize.
 */
public final class EventDataStore extends InitializableComponent {
    public EventDataStore(AnalyticsService service) {
        super(service);
    }

    @Override
    public final void onInitialize() {
    }
}
