package app.core;

/**
 * The measurement service; component is the measurement component that it runs for.
 */
public class AnalyticsService {
    public Object component;
    public AppRecordStore store;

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
}
