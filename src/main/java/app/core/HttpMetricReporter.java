package app.core;

/**
 * Logs a network request that failed on the client side.
 */
public final class HttpMetricReporter {
    private HttpMetricReporter() {
    }

    /** Marks the metric with the generic client error reason and logs it. */
    public static void report(HttpMetricTracker tracker) {
        LiteMessageBuilder builder = tracker.builder;
        builder.ensureOwnInstance();
        NetworkMetric.setNetworkClientErrorReason((NetworkMetric) builder.instance, 1);
        tracker.build();
    }
}
