/*
 * Runs one of three session actions on a target chosen by mode, passing one long along. Mode 0
 * stores the long as the session timeout in preferences and logs it at debug level. Mode 1 updates
 * session state and then requests a remote value. Any other mode marks the session store with the
 * long and clears the recorder's pending session.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionActionRunnable implements Runnable
{
    
    public final int mode;
    /**
     * Must be an AnalyticsEventLogger for modes 0 and 1 and a SessionRecorder for any other mode;
     * a mismatch fails the cast in run.
     */
    public final Object target;
    public final long timeout;
    
    public SessionActionRunnable(final Object target, final long timeout, final int mode) {
        this.mode = mode;
        this.target = target;
        this.timeout = timeout;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final long timeout = this.timeout;
        final Object target = this.target;
        switch (mode) {
            default: {
                final SessionRecorder recorder = (SessionRecorder)target;
                ((MeasurementComponent)recorder.component).sessionStore().markTime(timeout);
                recorder.pendingSession = null;
                return;
            }
            case 1: {
                final AnalyticsEventLogger eventLogger = (AnalyticsEventLogger)target;
                // The AtomicReference passed to fetchValue is new and not kept, so nothing here
                // reads what it receives.
                eventLogger.updateSessionState(timeout, true);
                ((MeasurementComponent)eventLogger.component).remoteService().fetchValue(new AtomicReference<>());
                return;
            }
            case 0: {
                final AnalyticsEventLogger t = (AnalyticsEventLogger)target;
                final PersistentConfig preferences = ((MeasurementComponent)t.component).preferences;
                // The preferences and the logger each go through requireInitialized before first
                // use.
                MeasurementComponent.requireInitialized(preferences);
                preferences.sessionTimeout.set(timeout);
                final LogContext logger = ((MeasurementComponent)t.component).logger;
                MeasurementComponent.requireInitialized(logger);
                final Long boxedTimeout = timeout;
                logger.debug.log(boxedTimeout, "Session timeout duration set");
                return;
            }
        }
    }
}
