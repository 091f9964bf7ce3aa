package app.core;

/**
 * The measurement component's client of the measurement service; the component builds it at
 * initialization.
 */
public final class MeasurementEvents {
    /** Idle time after which the connection to the service is let go. */
    public static final long IDLE_TIMEOUT_MILLIS = 3600000L;
    /** Tasks kept while no service is connected; more are dropped. */
    public static final int MAX_QUEUED = 1000;

    public final Object owner;
    public final ServiceConnectionState connection = new ServiceConnectionState(this);
    public final java.util.List<Runnable> queue = new java.util.ArrayList<>();
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final Runnable idleTimeout = this::onIdle;
    public MeasurementServiceProxy proxy;
    public boolean initialized;

    public MeasurementEvents(MeasurementComponent owner) {
        this.owner = owner;
    }

    private MeasurementComponent component() {
        return (MeasurementComponent) owner;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkOnWorkerThread() {
        WorkerScheduler scheduler = component().scheduler;
        if (scheduler != null) {
            scheduler.checkOnWorkerThread();
        }
    }

    public final boolean isConnected() {
        checkOnWorkerThread();
        checkInitialized();
        return proxy != null;
    }

    /** The app's details as they go with each call to the service. */
    public final zzp buildAppInfo(boolean withDiagnostics) {
        MeasurementComponent component = component();
        AppMetadataStore metadata = component.getAppMetadata();
        return new zzp(metadata.packageName, metadata.getGmpAppId(), metadata.adMobAppId,
                component.config.getVersion(), component.isMeasurementEnabled(), withDiagnostics);
    }

    /** Runs the task now if the service is connected; otherwise keeps it and connects. */
    public final void enqueue(Runnable task) {
        checkOnWorkerThread();
        if (isConnected()) {
            task.run();
            return;
        }
        if (queue.size() >= MAX_QUEUED) {
            LogContext logger = component().logger;
            MeasurementComponent.requireInitialized(logger);
            logger.error.log("Discarding data. Max runnable queue size reached");
            return;
        }
        queue.add(task);
        reconnect();
    }

    /** Runs the tasks kept while no service was connected. */
    public final void flushQueue() {
        checkOnWorkerThread();
        java.util.List<Runnable> tasks = new java.util.ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Sends the given item, if any, through the proxy. */
    public final void sendQueued(MeasurementServiceProxy proxy, Object item, zzp appInfo) throws android.os.RemoteException {
        checkOnWorkerThread();
        checkInitialized();
        if (item != null) {
            proxy.sendItem(item, appInfo);
        }
    }

    /** Sends the item through the proxy; a failed call is logged and the item dropped. */
    public final void send(MeasurementServiceProxy proxy, Object item, zzp appInfo) {
        try {
            sendQueued(proxy, item, appInfo);
        } catch (android.os.RemoteException e) {
            LogContext logger = component().logger;
            MeasurementComponent.requireInitialized(logger);
            logger.error.log(e, "Failed to send event to the service");
        }
    }

    /** Restarts the idle countdown after which the connection is let go. */
    public final void scheduleIdleTimeout() {
        checkOnWorkerThread();
        handler.removeCallbacks(idleTimeout);
        handler.postDelayed(idleTimeout, IDLE_TIMEOUT_MILLIS);
    }

    private void onIdle() {
        WorkerScheduler scheduler = component().scheduler;
        if (scheduler != null) {
            scheduler.post(this::disconnect);
        }
    }

    public final void disconnect() {
        checkOnWorkerThread();
        checkInitialized();
        handler.removeCallbacks(idleTimeout);
        proxy = null;
    }

    /**
     * Asks for a connection to the measurement service of Google Play services. That service is
     * not part of this app; while it has not connected, tasks stay queued.
     */
    public final void reconnect() {
        checkOnWorkerThread();
        checkInitialized();
        if (isConnected() || connection.connecting) {
            return;
        }
        LogContext logger = component().logger;
        MeasurementComponent.requireInitialized(logger);
        logger.verbose.log("Measurement service is not available");
    }

    /** The service went away: its proxy is dropped and a new connection is asked for. */
    public static void handleDisconnect(MeasurementEvents client, android.content.ComponentName name) {
        client.checkOnWorkerThread();
        if (client.proxy != null) {
            client.proxy = null;
            LogContext logger = client.component().logger;
            MeasurementComponent.requireInitialized(logger);
            logger.verbose.log(name, "Disconnected from device MeasurementService");
            client.checkOnWorkerThread();
            client.reconnect();
        }
    }

    /** Puts the app instance id into the reference once the service answers, and wakes waiters. */
    public final void requestAppInstanceId(java.util.concurrent.atomic.AtomicReference reference) {
        checkOnWorkerThread();
        checkInitialized();
        zzp appInfo = buildAppInfo(false);
        enqueue(() -> {
            synchronized (reference) {
                try {
                    reference.set(proxy.getAppInstanceId(appInfo));
                } catch (android.os.RemoteException e) {
                    LogContext logger = component().logger;
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log(e, "Failed to get app instance id");
                } finally {
                    reference.notify();
                }
            }
        });
    }

    /** Puts the app instance id into the reference and wakes any thread waiting on it. */
    public final void fetchValue(java.util.concurrent.atomic.AtomicReference reference) {
        synchronized (reference) {
            reference.set(((MeasurementComponent) owner).preferences.instanceId.get());
            reference.notifyAll();
        }
    }
}
