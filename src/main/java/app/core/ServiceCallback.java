package app.core;

/**
 * Receives the answer of a call to the measurement service.
 */
public interface ServiceCallback {
    void onResult(String value);
}
