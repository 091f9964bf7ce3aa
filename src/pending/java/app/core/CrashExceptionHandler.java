package app.core;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final ServiceLifecycle owner;
    public final String sessionId;

    public CrashExceptionHandler(ServiceLifecycle serviceLifecycle, String sessionId) {
        this.owner = serviceLifecycle;
        this.sessionId = sessionId;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        ServiceLogger logger = ((ServiceRuntime) this.owner.service).logger;
        ServiceRuntime.ensureInitialized(logger);
        logger.errorReporter.report(throwable, this.sessionId);
    }
}
