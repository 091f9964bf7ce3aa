/*
 * Stand-in for Firebase Performance's RateLimiter (firebase-perf is not served): it keeps whether
 * the app is in the foreground for the trace and the network limiter; with no performance backend
 * there are no events to limit.
 */
package com.google.firebase.perf.transport;

public final class RateLimiter {
    public final RateLimiterImpl traceLimiter = new RateLimiterImpl();
    public final RateLimiterImpl networkLimiter = new RateLimiterImpl();

    public static final class RateLimiterImpl {
        public boolean isForeground;

        /** The foreground and background rates differ; the flag picks which one applies. */
        public void changeRate(boolean isForeground) {
            this.isForeground = isForeground;
        }
    }
}
