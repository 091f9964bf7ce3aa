package app.core;

/**
 * A handler that CrashlyticsDeferredBridge keeps until the analytics source is ready, then hands to
 * that source.
 */
public interface EventHandler {
    /** Takes one breadcrumb; a handler that keeps none leaves this as is. */
    default void handleBreadcrumb(String breadcrumb) {
    }
}
