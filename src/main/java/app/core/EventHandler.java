package app.core;

/**
 * A handler that CrashlyticsDeferredBridge keeps until the analytics source is ready, then hands to
 * that source.
 */
public interface EventHandler {
}
