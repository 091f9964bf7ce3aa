package app.core;

/**
 * Holds one CoreConfig reference, fixed when the object is constructed.
 */
public final class ConfigHolder4 {

    public final CoreConfig config;

    public ConfigHolder4(CoreConfig config) {
        this.config = config;
    }
}
