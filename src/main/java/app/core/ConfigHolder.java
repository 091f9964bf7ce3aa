package app.core;

/**
 * Holds one SharedTaskRegistry given at construction; the reference never changes.
 */
public final class ConfigHolder {
    public final SharedTaskRegistry config;

    public ConfigHolder(SharedTaskRegistry config) {
        this.config = config;
    }
}
