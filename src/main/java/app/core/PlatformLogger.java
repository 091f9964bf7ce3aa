package app.core;

import java.util.logging.Level;

/**
 * Writes java.util.logging records of a platform's own classes to the Android log.
 */
public interface PlatformLogger {
    void logMessage(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable error);
}
