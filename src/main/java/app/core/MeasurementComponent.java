package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement component: it owns the measurement parts (logger, config, persisted
 * preferences, metadata, service client ...) and counts the parts that have finished their
 * initialization.
 */
public final class MeasurementComponent {
    public final Context context;
    public final ClockProvider clock = ClockProvider.INSTANCE;
    public final LogContext logger;
    public final ComponentCache config;
    public final PersistentConfig preferences;
    public final RandomProvider utils = new RandomProvider();
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int expectedComponents;
    public boolean initialized;
    public String explicitAppId;
    public long startTime;
    public Boolean measurementEnabled;
    public WorkerScheduler scheduler;
    public AppMetadataStore appMetadata;
    public EventStore eventStore;
    public NetworkStateMonitor networkMonitor;
    public NetworkFetcher networkFetcher;
    public MeasurementEvents serviceClient;
    public MeasurementHost measurementHost;
    public AnalyticsEventLogger eventLogger;

    public MeasurementComponent(Context context) {
        this.context = context;
        this.logger = new LogContext(this);
        this.config = new ComponentCache(this);
        this.preferences = new PersistentConfig(this);
        this.utils.owner = this;
        this.utils.context = context;
        this.startTime = clock.currentTimeMillis();
    }

    /**
     * A part may be used only once it has been created.
     */
    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public final void onComponentInitialized() {
        initializedComponents.incrementAndGet();
    }

    public final boolean isMeasurementEnabled() {
        return measurementEnabled == null || measurementEnabled;
    }

    public final EventStore getStateStore() {
        requireInitialized(eventStore);
        return eventStore;
    }

    public final AppMetadataStore getAppMetadata() {
        requireInitialized(appMetadata);
        return appMetadata;
    }

    public final ActivityTracker activityTracker() {
        requireInitialized(measurementHost);
        ActivityTracker tracker = measurementHost.activityTracker;
        requireInitialized(tracker);
        return tracker;
    }

    public final MeasurementEvents getServiceClient() {
        requireInitialized(serviceClient);
        return serviceClient;
    }

    /**
     * Uploading needs the network permissions and, outside instant apps and the service side, the
     * measurement receiver and service enabled in the manifest.
     */
    public final boolean isUploadReady() {
        if (!utils.hasPermission("android.permission.INTERNET") || !utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        }
        if (com.google.android.gms.common.wrappers.Wrappers.packageManager(context).isCallerInstantApp() || config.isServiceSide()) {
            return true;
        }
        return RandomProvider.isReceiverEnabled(context) && RandomProvider.isServiceEnabled(context);
    }

    /** The persisted session values. */
    public final PersistentConfig sessionStore() {
        requireInitialized(preferences);
        return preferences;
    }

    /** The client of the remote measurement service. */
    public final MeasurementEvents remoteService() {
        return getServiceClient();
    }
}
