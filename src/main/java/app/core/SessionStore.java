package app.core;

/**
 * The measurement service's persisted session values; first open time is kept with the
 * component's preferences.
 */
public final class SessionStore extends InitializableComponent {
    public final LongPreference firstOpenTime;
    /** The value last given to the store by update. */
    public String value;

    public SessionStore(AnalyticsService service) {
        super(service);
        this.firstOpenTime = new LongPreference(((MeasurementComponent) service.component).preferences, "first_open_time", 0L);
    }

    public static void update(SessionStore store, String value) {
        store.checkInitialized();
        store.value = value;
    }

    @Override
    public final void onInitialize() {
    }
}
