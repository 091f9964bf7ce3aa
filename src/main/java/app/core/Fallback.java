package app.core;

/**
 * Gives the request options to use when a request sets none of its own.
 */
public interface Fallback {
    ImageRequestOptions getConfig();
}
