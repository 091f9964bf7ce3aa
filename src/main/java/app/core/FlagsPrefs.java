package app.core;

/**
 * Boolean measurement flag, created once when the class loads.
 */
public final class FlagsPrefs implements ResultValue {
    public static final FlagValue flag;

    static {
        SettingsFactory factory = new SettingsFactory(ConfigUri.getUri(), false, true);
        flag = factory.createBoolean("measurement.config.prefs_flag", false);
    }
}
