package app.core;

/**
 * Shared handlers of the playing windows.
 */
public final class SharedActions {
    /**
     * The phone's own player: it follows seeks of the shared playback. Closing it when another
     * window takes over leaves the shared playback as it is.
     */
    public static final Closeable2 mobilePlayHandler = new Closeable2() {
        @Override
        public void seekTo(long position) {
            PlaybackManager2.seekTo(position);
        }

        @Override
        public void close() {
        }
    };

    private SharedActions() {
    }
}
