package app.core;

/**
 * Keeps whether the app is in the foreground and since when.
 */
public final class ForegroundObserver implements BadgeUpdater {
    public static final ForegroundObserver INSTANCE = new ForegroundObserver();
    public volatile boolean isForeground;
    public volatile long foregroundSince;

    @Override
    public final void onBackgroundChanged(boolean isBackground) {
        if (!isBackground && !isForeground) {
            foregroundSince = System.currentTimeMillis();
        }
        isForeground = !isBackground;
    }
}
