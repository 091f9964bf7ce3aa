package app.core;

/**
 * A service that the application module provides, a new one for each request.
 */
public final class ProvidedService {
}
