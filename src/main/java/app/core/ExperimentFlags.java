package app.core;

/**
 * Boolean measurement flag read by ExperimentFlagProvider, created once when the class loads.
 */
public final class ExperimentFlags {
    public static final FlagValue experimentFlag = new SettingsFactory(ConfigUri.getUri(), false, true).createBoolean("measurement.experiment.flag", false);
}
