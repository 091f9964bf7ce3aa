package app.core;

/**
 * Mutable holder; config stays null until something assigns it.
 */
public final class ServiceHolder {
    public ServiceInitializer config;
}
