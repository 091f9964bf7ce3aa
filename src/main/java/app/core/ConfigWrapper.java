/*
 * Wraps a ConfigData so that equality and hashing follow the wrapped config. The static
 * initializer builds DEFAULT from ConfigBuilder2(0) and also calls AndroidAudio.intToKey(0) when
 * the class loads.
 */
package app.core;

public final class ConfigWrapper {
    public static final ConfigWrapper DEFAULT;
    public final ConfigData config;

    static {
        ConfigData config = new ConfigBuilder2(0).build();
        DEFAULT = new ConfigWrapper(config);
        AndroidAudio.intToKey(0);
    }

    public ConfigWrapper(ConfigData config) {
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigWrapper)) {
            return false;
        }
        return this.config.equals(((ConfigWrapper) obj).config);
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }
}
