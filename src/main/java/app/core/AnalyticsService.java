package app.core;

/**
 * The measurement service; component is the measurement component that it runs for.
 */
public class AnalyticsService {
    public Object component;
    public AppRecordStore store;
    /** Upload components built, and those that finished their initialization. */
    public int createdCount;
    public int initializedCount;
    public boolean initialized;
    public ComponentCache.Source settingsSource;
    public java.util.List<Runnable> pendingTasks;
    public RateLimiter rateLimiter;
    public EventDatabase database;
    public SessionStore sessionStore;
    public UploadScheduler uploadScheduler;
    public EventDataStore dataStore;
    public SessionManager sessionManager;
    public Uploader uploader;
    public boolean uploadsStarted;

    public void ensureInitialized() {
        if (store == null) {
            throw new IllegalStateException("Service is not initialized");
        }
    }

    public static void checkReady(AppRecordStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The outcome of a request made for the service: its name, status code, error, body and headers. */
    public void record(String name, int code, Throwable error, byte[] payload, java.util.Map extras) {
        LogContext logger = ((MeasurementComponent) this.component).logger;
        MeasurementComponent.requireInitialized(logger);
        logger.debug.log("Network request result. name, code, error", name, Integer.valueOf(code), error);
    }

    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public final void verifyInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public final WorkerScheduler getScheduler() {
        return ((MeasurementComponent) component).scheduler;
    }

    public final ComponentCache getConfig() {
        return ((MeasurementComponent) component).config;
    }

    public final LogContext getLogger() {
        return ((MeasurementComponent) component).logger;
    }

    public final com.google.android.gms.common.util.Clock getClock() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }

    /** Runs the tasks queued for the service, in order, and empties the queue. */
    public final void processPending() {
        getScheduler().checkOnWorkerThread();
        if (pendingTasks == null) {
            return;
        }
        java.util.List<Runnable> tasks = pendingTasks;
        pendingTasks = new java.util.ArrayList<>();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** From now on queued events may be uploaded; the tasks waiting for that run now. */
    public final void startUploads() {
        getScheduler().checkOnWorkerThread();
        uploadsStarted = true;
        processPending();
    }

    /** The consent stored for the app: the consent that the app's measurement component persisted. */
    public final ConsentSettings getConsentSettings(String appId) {
        PersistentConfig preferences = ((MeasurementComponent) component).preferences;
        MeasurementComponent.requireInitialized(preferences);
        return preferences.getConsent();
    }

    /** The app's instance id, kept with the measurement preferences; one is made when none is. */
    public final StringPreference getAppInstanceIdFor(zzp app) {
        PersistentConfig preferences = ((MeasurementComponent) component).preferences;
        MeasurementComponent.requireInitialized(preferences);
        StringPreference instanceId = preferences.instanceId;
        if (instanceId.get() == null) {
            instanceId.set(java.util.UUID.randomUUID().toString().replace("-", ""));
        }
        return instanceId;
    }

    /** The details kept at the app's launch, or null for a package never launched. */
    public final zzp findPackage(String packageName) {
        checkReady(store);
        return (zzp) store.lookup(packageName);
    }

    /** Clears the app's conditional user property. */
    public final void logEvent(zzab property, zzp app) {
        getScheduler().checkOnWorkerThread();
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(((MeasurementComponent) component).context)
                .clearConditionalUserProperty(property.F.name, null, null);
    }

    /** Sets the app's conditional user property to the property's value. */
    public final void logEventDirect(zzab property, zzp app) {
        getScheduler().checkOnWorkerThread();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(com.google.android.gms.measurement.api.AppMeasurementSdk.ConditionalUserProperty.ORIGIN, property.E);
        bundle.putString(com.google.android.gms.measurement.api.AppMeasurementSdk.ConditionalUserProperty.NAME, property.F.name);
        Object value = property.F.A();
        if (value instanceof Long) {
            bundle.putLong(com.google.android.gms.measurement.api.AppMeasurementSdk.ConditionalUserProperty.VALUE, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(com.google.android.gms.measurement.api.AppMeasurementSdk.ConditionalUserProperty.VALUE, (Double) value);
        } else {
            bundle.putString(com.google.android.gms.measurement.api.AppMeasurementSdk.ConditionalUserProperty.VALUE, String.valueOf(value));
        }
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(((MeasurementComponent) component).context)
                .setConditionalUserProperty(bundle);
    }

    /** Keeps the app's details of the launch, by package name. */
    public final void onAppLaunch(zzp appInfo) {
        getScheduler().checkOnWorkerThread();
        checkReady(store);
        store.put(appInfo.packageName, appInfo);
    }
}
