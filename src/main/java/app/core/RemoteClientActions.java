package app.core;

import android.content.Intent;

/**
 * The actions that the remote control client receiver is registered for: the media button and the
 * notification's play/pause, close, next and previous buttons, which RemoteControlClientReceiver forwards.
 */
public final class RemoteClientActions {
    public static final String mediaButtonAction = Intent.ACTION_MEDIA_BUTTON;
    public static final String playAction = PlaybackRemoteControlHandler.actionPlayPause;
    public static final String pauseAction = PlaybackRemoteControlHandler.actionStop;
    public static final String nextAction = PlaybackRemoteControlHandler.actionForward;
    public static final String previousAction = PlaybackRemoteControlHandler.actionBackward;

    private RemoteClientActions() {
    }
}
