/*
 * Stand-in for Firebase Performance's TransportManager (firebase-perf is not served): there is no
 * performance backend to send to, so logged metrics are built and then dropped.
 */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.PerfMetric;

public class TransportManager {
    private static final TransportManager instance = new TransportManager();

    public final RateLimiter rateLimiter = new RateLimiter();
    public boolean isForegroundState;

    public static TransportManager getInstance() {
        return instance;
    }

    /** Sends the built metric for the given process state; the stand-in has nowhere to send it. */
    public void syncLog(PerfMetric.Builder builder, Object applicationProcessState) {
        builder.build();
    }
}
