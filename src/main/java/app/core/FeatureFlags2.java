package app.core;

/**
 * The app's remote feature switches and values, read by key from the app's remote config (ConfigReader): the
 * activated values, else the in-app defaults (res/xml/remote_config_defaults.xml) that the start stores there.
 */
public final class FeatureFlags2 {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public static final FeatureFlags2 instance = INSTANCE;

    private FeatureFlags2() {
    }

    public final boolean isEnabled(String key) {
        return ConfigReader.getInstance().getBoolean(key);
    }

    public final String getString(String key) {
        return ConfigReader.getInstance().getString(key);
    }

    public final long getLong(String key) {
        return ConfigReader.getInstance().getLong(key);
    }
}
