package app.core;

/**
 * Crash report settings as parsed from the settings JSON: when they expire, the session limits,
 * the collection flags, and the on-demand upload rate and backoff.
 */
public final class RetryPolicy {
    public final long expiresAtMillis;
    public final CounterState sessionData;
    public final FlagPair featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public RetryPolicy(long expiresAtMillis, CounterState sessionData, FlagPair featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
