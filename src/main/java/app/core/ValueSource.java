package app.core;

/**
 * Boolean measurement flag, created once when the class loads.
 */
public final class ValueSource implements ConfigValue {
    public static final FlagValue flag;

    static {
        SettingsFactory factory = new SettingsFactory(ConfigUri.getUri(), false, true);
        flag = factory.createBoolean("measurement.config.value_flag", false);
    }
}
