package app.core;

/**
 * Receives DRM session events for a window and period. Every method does nothing unless overridden.
 */
public interface DrmEventListener {
    default void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId) {
    }

    /**
     * A session was acquired; state is the session's state.
     */
    default void onDrmKeysChanged(int windowIndex, PeriodId mediaPeriodId, int state) {
    }

    /**
     * Keys were loaded.
     */
    default void onDrmDefaultEvent(int windowIndex, PeriodId mediaPeriodId) {
    }

    default void onDrmSessionError(int windowIndex, PeriodId mediaPeriodId, Exception error) {
    }

    default void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId) {
    }

    default void onDrmKeysRemoved(int windowIndex, PeriodId mediaPeriodId) {
    }

    default void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
    }
}
