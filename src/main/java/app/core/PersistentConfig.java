package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement component's persisted state: one SharedPreferences file and the values kept in
 * it. The file is opened by preparePreferences, when the component starts its parts.
 */
public final class PersistentConfig {
    public final MeasurementComponent owner;
    public boolean started;
    public SharedPreferences sharedPrefs;
    public final PreferenceKeys errorSample = new PreferenceKeys(this, "health_monitor");
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time", 0L);
    public final LongPreference lastTimestamp = new LongPreference(this, "last_pause_time", 0L);
    public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
    public final LongPreference referrerTime = new LongPreference(this, "deferred_attribution_cache_timestamp", 0L);
    public final LongPreference deepLinkRetryCount = new LongPreference(this, "deep_link_retrieval_attempts", 0L);
    public final StringPreference referrer = new StringPreference(this, "deferred_attribution_cache");
    public final StringPreference instanceId = new StringPreference(this, "app_instance_id");
    public final StringPreference rolloutState = new StringPreference(this, "rollout_state");
    public final StringPreference pendingDiagnostics = new StringPreference(this, "pending_diagnostics");
    public final BooleanPref sessionFlag = new BooleanPref(this, "start_new_session", true);
    public final BooleanPref backgroundFlag = new BooleanPref(this, "app_backgrounded", false);
    public final BooleanPref setupComplete = new BooleanPref(this, "setup_complete", false);
    public final BooleanPref deepLinkRetrieved = new BooleanPref(this, "deep_link_retrieval_complete", false);
    public final BundlePreference defaultEventParams = new BundlePreference(this, "default_event_parameters");
    public String adId;
    public long adIdExpiry;
    public boolean limitAdTracking;

    public PersistentConfig(MeasurementComponent owner) {
        this.owner = owner;
    }

    public final void preparePreferences() {
        sharedPrefs = owner.context.getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPrefs() {
        checkOnWorkerThread();
        MeasurementComponent.requireInitialized(sharedPrefs);
        return sharedPrefs;
    }

    public final void checkOnWorkerThread() {
        if (owner.scheduler != null) {
            owner.scheduler.checkOnWorkerThread();
        }
    }

    /**
     * A session has expired when more than the session timeout has passed since the last pause.
     */
    public final boolean isSessionExpired(long now) {
        return now - lastTimestamp.get() > sessionTimeout.get();
    }

    /**
     * A consent setting from the given source may replace the stored one only if that source
     * ranks at least as high; lower numbers rank higher.
     */
    public final boolean canOverride(int source) {
        return source <= getPrefs().getInt("consent_source", 100);
    }

    public final void setMeasurementEnabled(Boolean enabled) {
        SharedPreferences.Editor edit = getPrefs().edit();
        if (enabled == null) {
            edit.remove("measurement_enabled");
        } else {
            edit.putBoolean("measurement_enabled", enabled);
        }
        edit.apply();
    }

    public final void setDeferredCollection(boolean deferred) {
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public final ConsentSettings getConsent() {
        checkOnWorkerThread();
        return ConsentSettings.fromString(getPrefs().getString("consent_settings", "--"));
    }

    /** Records the time of the last session activity. */
    public final void markTime(long time) {
        lastTimestamp.set(time);
    }
}
