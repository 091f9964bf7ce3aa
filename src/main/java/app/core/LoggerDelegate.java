package app.core;

/**
 * The native crash component: it hands out the file locations of a session, tells whether crash
 * data was recorded for the current session or a given one, and prepares a native session.
 */
public interface LoggerDelegate {
    FileLocations getValue(String sessionId);

    boolean hasDelegate();

    boolean isLoggable(String sessionId);

    void logEvent(String sessionId, String generator, long startedAtSeconds, LogLevel sessionData);
}
