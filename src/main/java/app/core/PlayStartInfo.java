package app.core;

/**
 * How PlaybackManager.play reports a start: whether the user asked for it (isUserAction) and
 * whether the start is reported and counted at all (shouldReport).
 */
public final class PlayStartInfo {
    public final boolean isUserAction;
    public final boolean shouldReport;

    public PlayStartInfo(PlaybackManager manager, boolean replay, String source, boolean isUserAction, boolean shouldReport) {
        this.isUserAction = isUserAction;
        this.shouldReport = shouldReport;
    }
}
