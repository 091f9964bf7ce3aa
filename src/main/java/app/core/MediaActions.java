package app.core;

/** Custom actions of the media session; removing closes playback, as the notification close does. */
public final class MediaActions {
    public static final String actionRemove = PlaybackRemoteControlHandler.actionStop;

    private MediaActions() {
    }
}
