package app.core;

/**
 * The measurement service's persisted session values; first open time is kept with the
 * component's preferences.
 */
public final class SessionStore extends InitializableComponent {
    public final LongPreference firstOpenTime;

    public SessionStore(AnalyticsService service) {
        super(service);
        this.firstOpenTime = new LongPreference(((MeasurementComponent) service.component).preferences, "first_open_time", 0L);
    }

    @Override
    public final void onInitialize() {
    }
}
