package app.core;

/**
 * What a config fetch gave back; a null result means that nothing was fetched.
 */
public final class FetchResult {
}
