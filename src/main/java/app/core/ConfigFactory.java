package app.core;

/**
 * The one shared AppConfig that SharedSupplier supplies; it carries no state.
 */
public final class ConfigFactory implements AppConfig {
}
