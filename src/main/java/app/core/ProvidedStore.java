package app.core;

/**
 * A store that the application module provides, a new one for each request.
 */
public final class ProvidedStore {
}
