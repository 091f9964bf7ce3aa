package app.core;

/** Whether playback is running, read by the analytics event listener. */
public final class PlaybackMonitor {
    public static final PlaybackMonitor instance = new PlaybackMonitor();
    public volatile boolean playing;
}
