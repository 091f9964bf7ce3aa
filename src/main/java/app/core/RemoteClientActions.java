package app.core;

import android.content.Intent;

/** The actions that the remote control client receiver is registered for. */
public final class RemoteClientActions {
    public static final String mediaButtonAction = Intent.ACTION_MEDIA_BUTTON;
    public static final String playAction = PlaybackRemoteControlHandler.actionPlay;
    public static final String pauseAction = PlaybackRemoteControlHandler.actionPause;
    public static final String nextAction = PlaybackRemoteControlHandler.actionForward;
    public static final String previousAction = PlaybackRemoteControlHandler.actionBackward;

    private RemoteClientActions() {
    }
}
