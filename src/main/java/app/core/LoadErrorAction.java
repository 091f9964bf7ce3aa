package app.core;

/**
 * What a loader does after a load error: type 0 retry, 1 retry and reset the error count, 2 don't
 * retry, 3 don't retry and treat the error as fatal. retryDelayMs applies to the retry types.
 */
public final class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public final boolean isRetry() {
        return this.type == 0 || this.type == 1;
    }
}
