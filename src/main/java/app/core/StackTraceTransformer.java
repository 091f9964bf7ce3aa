package app.core;

/**
 * Rewrites a stack trace, for example to shorten it.
 */
public interface StackTraceTransformer {
    StackTraceElement[] compact(StackTraceElement[] stackTrace);
}
