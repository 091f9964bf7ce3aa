package app.core;

/**
 * The one shared SettingsStore that SingletonSupplier supplies; it carries no state.
 */
public final class SettingsStoreFactory implements SettingsStore {
}
