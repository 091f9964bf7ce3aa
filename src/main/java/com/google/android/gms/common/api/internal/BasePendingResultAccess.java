package com.google.android.gms.common.api.internal;

/**
 * Reaches the state that every BasePendingResult shares, which the library keeps package-private.
 */
public final class BasePendingResultAccess {
    private BasePendingResultAccess() {
    }

    /** Whether a result transform runs on the current thread. */
    public static ThreadLocal<Boolean> getSharedState() {
        return BasePendingResult.zaa;
    }
}
