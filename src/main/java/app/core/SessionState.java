package app.core;

/**
 * The campaign state of the analytics event logger: whether a cached deferred campaign waits to
 * be logged, and whether the current session was opened by an intent that carried one.
 */
public final class SessionState {
    public final MeasurementComponent component;
    public boolean openedFromIntent;

    public SessionState(MeasurementComponent component) {
        this.component = component;
    }

    public final boolean shouldLogCampaign() {
        PersistentConfig preferences = this.component.preferences;
        MeasurementComponent.requireInitialized(preferences);
        return this.openedFromIntent || preferences.referrerTime.get() > 0;
    }

    public final boolean fromIntent() {
        return this.openedFromIntent;
    }
}
