/*
 * Logger facade whose real delegate arrives later through a Firebase Deferred: the constructor
 * hands eventBus.whenAvailable a DelegateForwarder bound to the atomic delegate reference. Queries
 * read that reference, and while it is null getValue returns the shared NO_OP_LOGGER and both
 * boolean checks return false. logEvent never reads the reference; it wraps its arguments in a
 * CrashlyticsLogEvent and passes that to whenAvailable, which holds it until the dependency is
 * present.
 */
package app.core;

import android.util.Log;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsLoggerHolder implements LoggerDelegate {

    public static final ServiceProvider2 NO_OP_LOGGER = new ServiceProvider2();
    public final AtomicReference delegate = new AtomicReference(null);

    public final Deferred eventBus;
    
    public CrashlyticsLoggerHolder(Deferred eventBus) {
        this.eventBus = eventBus;
        
        DelegateForwarder listener = new DelegateForwarder(15, this.delegate);
        eventBus.whenAvailable(listener);
    }


    @Override
    public final FileLocations getValue(String loggerName) {
        // Reading once into a local keeps the null check and the call on the same delegate even if
        // another thread sets it in between.
        LoggerDelegate loggerDelegate = (LoggerDelegate) delegate.get();
        return loggerDelegate == null
                ? NO_OP_LOGGER
                : loggerDelegate.getValue(loggerName);
    }

    @Override
    public final boolean hasDelegate() {
        LoggerDelegate loggerDelegate = (LoggerDelegate) delegate.get();
        return loggerDelegate != null
                && loggerDelegate.hasDelegate();
    }

    @Override
    public final boolean isLoggable(String loggerName) {
        LoggerDelegate loggerDelegate = (LoggerDelegate) delegate.get();
        if (loggerDelegate != null) {
            return loggerDelegate.isLoggable(loggerName);
        } else {
            return false;
        }
    }

    @Override
    public final void logEvent(String source, String eventName, long timestamp, LogLevel level) {
        Log.isLoggable("FirebaseCrashlytics", 2);

        CrashlyticsLogEvent logEvent = new CrashlyticsLogEvent(source, eventName, timestamp, level);

        eventBus.whenAvailable(logEvent);
    }
}
