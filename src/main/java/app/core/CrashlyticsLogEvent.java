/*
 * Holds a session's id, generator, start time in seconds and session data, and once the provider
 * is handed in, forwards them unchanged to the logger that it supplies.
 */
package app.core;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Prepares a native session once the native crash component becomes available.
 */
public final class CrashlyticsLogEvent implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String generator;
    public final long startedAtSeconds;
    public final LogLevel sessionData;

    public CrashlyticsLogEvent(String sessionId, String generator, long startedAtSeconds, LogLevel sessionData) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAtSeconds = startedAtSeconds;
        this.sessionData = sessionData;
    }

    /**
     * The provided object is cast to LoggerDelegate, so a provider of any other type throws here.
     */
    @Override
    public final void handle(Provider provider) {
        ((LoggerDelegate) provider.get()).logEvent(sessionId, generator, startedAtSeconds, sessionData);
    }
}
