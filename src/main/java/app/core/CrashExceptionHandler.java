/*
 * Uncaught-exception handler that hands the throwable, with the session id captured at
 * construction, to the error log of the service's MeasurementComponent logger once
 * requireInitialized has checked it. The method is synchronized, so threads that crash at the same
 * time log one at a time.
 */
package app.core;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final WorkerScheduler owner;
    public final String sessionId;

    public CrashExceptionHandler(WorkerScheduler serviceLifecycle, String sessionId) {
        this.owner = serviceLifecycle;
        this.sessionId = sessionId;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        LogContext logger = ((MeasurementComponent) this.owner.service).logger;
        MeasurementComponent.requireInitialized(logger);
        logger.error.log(throwable, this.sessionId);
    }
}
