package app.core;

/**
 * The screen that the app shows now, as measurement reports it.
 */
public final class ScreenHolder {
    public final String screenName;
    public final String screenClass;
    public final long screenId;

    public ScreenHolder(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}
