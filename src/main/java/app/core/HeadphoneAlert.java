package app.core;

/**
 * Callback that the playback facade and the headset handler hold on the shared handler registry;
 * it reaches the registry's handlers and its playback manager.
 */
public final class HeadphoneAlert {
    public final PlaybackHandlerManager manager;
    public final PlaybackHandlerManager handlers;
    public final PlaybackHandlerManager context;

    public HeadphoneAlert(PlaybackHandlerManager manager) {
        this.manager = manager;
        this.handlers = manager;
        this.context = manager;
    }

    public final PlaybackManager getListener() {
        return this.manager.playbackManager;
    }

    /** Playback was paused from the queue: the notification and session show the paused state. */
    public final void onPaused() {
        PlaybackNotificationManager notification = this.manager.notificationHandler;
        if (notification != null) {
            notification.isNotificationPending = true;
        }
    }
}
