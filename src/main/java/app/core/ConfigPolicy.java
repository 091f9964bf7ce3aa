package app.core;

/**
 * The policy that a ConfigBuilder3 builds with; DEFAULT until another is set.
 */
public final class ConfigPolicy {
    public static final ConfigPolicy DEFAULT = new ConfigPolicy();
}
