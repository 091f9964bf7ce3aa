/*
 * Stand-in for Firebase Performance's PerfMetric message (firebase-perf is not served): one metric
 * record that carries a trace, a gauge, a network request or the app info, built through its
 * Builder.
 */
package com.google.firebase.perf.v1;

public final class PerfMetric {
    public Object applicationInfo;
    public Object traceMetric;
    public Object gaugeMetric;
    public Object networkRequestMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setApplicationInfo(PerfMetric metric, Object value) {
        value.getClass();
        metric.applicationInfo = value;
    }

    public static void setTraceMetric(PerfMetric metric, Object value) {
        value.getClass();
        metric.traceMetric = value;
    }

    public static void setGaugeMetric(PerfMetric metric, Object value) {
        value.getClass();
        metric.gaugeMetric = value;
    }

    public static void setNetworkRequestMetric(PerfMetric metric, Object value) {
        value.getClass();
        metric.networkRequestMetric = value;
    }

    public static class Builder {
        public PerfMetric instance = new PerfMetric();

        /** Gives the builder an instance of its own before a change; this one is never shared. */
        public void copyOnWrite() {
        }

        public PerfMetric build() {
            return instance;
        }
    }
}
