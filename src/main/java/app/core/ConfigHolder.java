package app.core;

/**
 * Holds one SharedTaskRegistry given at construction; the reference never changes.
 */
public final class ConfigHolder {
    public final SharedTaskRegistry config;
    /** The holders created so far, by name; and the task of the config last stored. */
    public static final java.util.HashMap instances = new java.util.HashMap();
    public CompletableTask cachedTask;
    /** The config values of each namespace, by key. */
    public final java.util.HashMap valuesByNamespace = new java.util.HashMap();

    public ConfigHolder(SharedTaskRegistry config) {
        this.config = config;
    }
}
