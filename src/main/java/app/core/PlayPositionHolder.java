package app.core;

/**
 * Where the current playback was last driven from ("notification_bar", "widget" ...), as the
 * playback service's start commands and media session report it.
 */
public final class PlayPositionHolder {
    public static final PlayPositionHolder instance = new PlayPositionHolder();

    public String currentPlayPosition;

    public static PlayPositionHolder getInstance() {
        return instance;
    }
}
