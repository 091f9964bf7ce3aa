package app.core;

/**
 * Boolean measurement flag, created once when the class loads.
 */
public final class BooleanFlagStore implements FlagStoreImpl {
    public static final FlagValue FLAG;

    static {
        SettingsFactory factory = new SettingsFactory(ConfigUri.getUri(), false, true);
        FLAG = factory.createBoolean("measurement.config.boolean_flag", false);
    }
}
