package app.core;

/**
 * The source that configuration values are read from; one is made lazily and shared.
 */
public final class ConfigSource {
}
