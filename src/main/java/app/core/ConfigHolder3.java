/*
 * Wraps one ConfigSource, which is set once at construction and exposed as a final field.
 */
package app.core;

public final class ConfigHolder3 {
    public final ConfigSource source;

    public ConfigHolder3(ConfigSource configSource) {
        this.source = configSource;
    }
}
