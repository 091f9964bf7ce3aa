package app.core;

/**
 * One measurement setting, read from its factory's settings source. No settings source is
 * connected in this app, so every read gives the setting's default value.
 */
public final class FlagValue {
    public final SettingsFactory factory;
    public final String key;
    public final Object defaultValue;
    public final int type;

    public FlagValue(SettingsFactory factory, String key, Object defaultValue, int type) {
        this.factory = factory;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    /**
     * A setting without a name; only its default is known.
     */
    public FlagValue(SettingsFactory factory, Double defaultValue) {
        this(factory, null, defaultValue, 2);
    }

    public final Object read() {
        return defaultValue;
    }

    public final Object get() {
        return read();
    }

    public final Object getValue() {
        return read();
    }
}
