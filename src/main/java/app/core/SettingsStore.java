package app.core;

/**
 * The shared settings instance that SingletonSupplier supplies.
 */
public interface SettingsStore {
}
