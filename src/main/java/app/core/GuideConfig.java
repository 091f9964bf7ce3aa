package app.core;

/**
 * Holds the guide settings in force.
 */
public final class GuideConfig {
    public static final GuideSettings current = new GuideSettings();

    private GuideConfig() {
    }
}
