package app.core;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.PerfMetric;

/**
 * Collects one network request's metric in its message builder; build hands the finished metric
 * to the performance transport.
 */
public final class HttpMetricTracker {
    public final LiteMessageBuilder builder = NetworkMetric.newBuilder();

    public final void recordBytes(long bytes) {
        builder.ensureOwnInstance();
        NetworkMetric.setRequestPayloadBytes((NetworkMetric) builder.instance, bytes);
    }

    /** The microseconds until the response completed. */
    public final void recordDuration(long micros) {
        builder.ensureOwnInstance();
        NetworkMetric.setTimeToResponseCompleted((NetworkMetric) builder.instance, micros);
    }

    public final NetworkMetric build() {
        NetworkMetric metric = (NetworkMetric) builder.build();
        TransportManager transport = TransportManager.getInstance();
        PerfMetric.Builder perfMetric = PerfMetric.newBuilder();
        perfMetric.copyOnWrite();
        PerfMetric.setNetworkRequestMetric(perfMetric.instance, metric);
        transport.syncLog(perfMetric, null);
        return metric;
    }
}
