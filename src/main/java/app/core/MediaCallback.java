package app.core;

import java.util.logging.Level;

/**
 * Receives log lines, with or without a throwable.
 */
public interface MediaCallback {
    void log(Level level, String message);

    void logWithError(Level level, String message, Throwable t);
}
