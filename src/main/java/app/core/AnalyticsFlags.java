package app.core;

/**
 * Boolean measurement flag read by AnalyticsFlagProvider, created once when the class loads.
 */
public final class AnalyticsFlags {
    public static final FlagValue analyticsFlag = new SettingsFactory(ConfigUri.getUri(), false, true).createBoolean("measurement.analytics.flag", false);
}
