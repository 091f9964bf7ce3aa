package app.core;

/**
 * The measurement part that logs analytics events for the component.
 */
public final class AnalyticsEventLogger {
    public final MeasurementComponent component;
    public final SessionState sessionState;
    /** The app instance id last read from the preferences. */
    public final java.util.concurrent.atomic.AtomicReference<String> cachedInstanceId = new java.util.concurrent.atomic.AtomicReference<>();
    public ConsentSettings consent = ConsentSettings.DEFAULT;
    /** The app's interceptor of logged events, if one is set. */
    public com.google.android.gms.internal.measurement.zzci eventInterceptor;

    public AnalyticsEventLogger(MeasurementComponent component) {
        this.component = component;
        this.sessionState = new SessionState(component);
    }

    public final void logEvent(String origin, String name, android.os.Bundle params) {
        logEvent(component.clock.currentTimeMillis(), params, origin, name);
    }

    public final void logEvent(long timestamp, android.os.Bundle params, String origin, String name) {
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).logEventNoInterceptor(origin, name, params, timestamp);
    }

    /** The params of an event as they are logged: a copy, so later changes to params don't reach it. */
    public final android.os.Bundle buildEvent(String origin, String name, android.os.Bundle params, java.util.List allowed, boolean internal) {
        return params == null ? new android.os.Bundle() : new android.os.Bundle(params);
    }

    public final void setUserProperty(long timestamp, Object value, String origin, String name) {
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).setUserProperty(origin, name, value);
    }

    public final void checkOnWorkerThread() {
        component.scheduler.checkOnWorkerThread();
    }

    public final void ensureInitialized() {
        if (!component.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Turns measurement on or off, or back to the manifest's setting for null; with persist the
     * choice is stored too.
     */
    public final void setConsent(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        component.measurementEnabled = enabled;
        if (persist) {
            PersistentConfig preferences = component.preferences;
            MeasurementComponent.requireInitialized(preferences);
            android.content.SharedPreferences.Editor editor = preferences.getPrefs().edit();
            if (enabled != null) {
                editor.putBoolean("measurement_enabled_from_api", enabled);
            } else {
                editor.remove("measurement_enabled_from_api");
            }
            editor.apply();
        }
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).setMeasurementEnabled(component.isMeasurementEnabled());
    }

    /**
     * Stores the consent if its source ranks at least as high as the stored one's, and passes it
     * on to measurement.
     */
    public final void applyConsent(ConsentSettings settings, int source, long timestamp) {
        PersistentConfig preferences = component.preferences;
        MeasurementComponent.requireInitialized(preferences);
        if (!preferences.canOverride(source)) {
            component.logger.info.log(Integer.valueOf(source), "Lower precedence consent source ignored, proposed source");
            return;
        }
        preferences.getPrefs().edit()
                .putString("consent_settings", settings.toString())
                .putInt("consent_source", source)
                .putLong("consent_timestamp", timestamp)
                .apply();
        updateConsent(settings);
    }

    /** Makes the consent the one in effect. */
    public final void updateConsent(ConsentSettings settings) {
        consent = settings;
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).setConsent(settings.toBundle());
    }

    /** Starts collecting: measurement is enabled from now on. */
    public final void startCollection() {
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).setMeasurementEnabled(true);
    }

    /**
     * Starts the session state afresh at the time: the cached instance id is dropped, and with
     * newSession set the next event opens a new session.
     */
    public final void updateSessionState(long timestamp, boolean newSession) {
        cachedInstanceId.set(null);
        PersistentConfig preferences = component.preferences;
        MeasurementComponent.requireInitialized(preferences);
        preferences.lastTimestamp.set(timestamp);
        preferences.sessionFlag.setValue(newSession);
    }
}
