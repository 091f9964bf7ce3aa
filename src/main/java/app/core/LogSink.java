package app.core;

import java.util.Map;

/**
 * Receives the outcome of a logged request: its name, status code, error, body and headers.
 */
public interface LogSink {
    void logEvent(String name, int code, Throwable error, byte[] payload, Map extras);
}
