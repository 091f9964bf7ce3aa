package app.core;

/**
 * Shows the notification for the media found by the last scan: mediaType 1 for audio, 2 for video.
 */
public final class ScanNotificationTask implements Runnable {
    public final int mediaType;
    public final int kind;

    public ScanNotificationTask(int mediaType, int kind) {
        this.mediaType = mediaType;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ScanNotificationManager.showScanNotification(this.mediaType);
    }
}
