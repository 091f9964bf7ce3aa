package app.core;

/**
 * A repository that the application module provides, a new one for each request.
 */
public final class ProvidedRepository {
}
