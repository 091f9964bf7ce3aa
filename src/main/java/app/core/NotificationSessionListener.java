package app.core;

/**
 * Keeps the playback notification in step with the player: a state change or a stop refreshes
 * it. Registered with the callback dispatcher while the notification handler is attached.
 */
public final class NotificationSessionListener implements PlaybackListener {
    public final PlaybackNotificationManager notificationManager;
    public final PlaybackManager playbackManager;

    public NotificationSessionListener(PlaybackNotificationManager notificationManager, PlaybackManager playbackManager) {
        this.notificationManager = notificationManager;
        this.playbackManager = playbackManager;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        this.notificationManager.updateNotification(false);
    }

    @Override
    public final void onPlayerStopped() {
        this.notificationManager.updateNotification(false);
    }
}
