package app.core;

/**
 * Boolean measurement flag read by AnalyticsFlagProvider, created once when the class loads.
 */
public final class mu6 {
    public static final FlagValue j = new SettingsFactory(ConfigUri.getUri(), false, true).createBoolean("measurement.analytics.flag", false);
}
