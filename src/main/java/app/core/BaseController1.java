package app.core;

/**
 * Runs after the player took a play (kind 1) or pause (kind 0) request: audio focus, the media
 * session state and the notification follow the new state. A pause with flag set also ends the
 * foreground notification.
 */
public final class BaseController1 implements Runnable2 {
    public final PlaybackManager manager;
    public final boolean flag;
    public final int kind;

    public BaseController1(PlaybackManager manager, boolean flag, int kind) {
        this.manager = manager;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlaybackManager manager = this.manager;
        switch (this.kind) {
            case 1:
                manager.updateNotification(true);
                if (manager.mediaSessionHandler != null) {
                    manager.mediaSessionHandler.updatePlaybackState(2, manager.getTimeMillis(), manager.getPlaybackSpeed());
                }
                if (manager.serviceNotifier != null) {
                    manager.serviceNotifier.updateNotification(true);
                }
                return;
            default:
                if (manager.mediaSessionHandler != null) {
                    manager.mediaSessionHandler.updatePlaybackState(3, manager.getTimeMillis(), manager.getPlaybackSpeed());
                }
                if (manager.serviceNotifier != null) {
                    if (this.flag) {
                        manager.serviceNotifier.stopNotification(false, false);
                    } else {
                        manager.serviceNotifier.updateNotification(true);
                    }
                }
                return;
        }
    }
}
