package app.core;

/**
 * Told when the whole app moves between foreground and background.
 */
public interface BadgeUpdater {
    void onBackgroundChanged(boolean isBackground);
}
