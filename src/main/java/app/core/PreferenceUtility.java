package app.core;

/**
 * The playback settings that the video player changes; lock is the shared instance.
 */
public final class PreferenceUtility {
    public static final PreferenceUtility lock = new PreferenceUtility();

    private final RepeatModeHandler repeatModeHandler = new RepeatModeHandler();

    private PreferenceUtility() {
    }

    public final RepeatModeHandler getRepeatModeHandler() {
        return repeatModeHandler;
    }
}
