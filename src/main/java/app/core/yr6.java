package app.core;

/**
 * Boolean measurement flag read by ExperimentFlagProvider, created once when the class loads.
 */
public final class yr6 {
    public static final FlagValue a = new SettingsFactory(ConfigUri.getUri(), false, true).createBoolean("measurement.experiment.flag", false);
}
