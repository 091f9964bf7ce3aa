/*
 * Posts or hands off the notification about newly scanned media. When run, it attaches the large
 * icon if usable, refreshes the badge count, and builds the notification for the audio or video
 * slot chosen by scanType. If that slot has pending URIs, it either posts directly or binds the
 * scan service with the notification. A show event is logged only when the prompt flag is set and
 * the notification was not handed to the service, and any exception while building or posting is
 * reported instead of thrown.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tordevio.larkplayer.media_library_v2.MediaScanService;

public final class MediaScanNotifier implements Runnable {

    public final MediaScanOwner owner;
    public final Bitmap largeIcon;
    public final NotificationCompat.Builder builder;
    /**
     * 1 selects the audio notification id and pending-audio set; any other value selects video.
     */
    public final int scanType;
    public final Context context;
    public final boolean showPrompt;
    public final String tag;
    public final String extra1;
    public final String extra2;

    public MediaScanNotifier(MediaScanOwner owner2, Bitmap bitmap, NotificationCompat.Builder notificationBuilder, int i, Context context2, boolean z, String str, String str2, String str3) {
        this.owner = owner2;
        this.largeIcon = bitmap;
        this.builder = notificationBuilder;
        this.scanType = i;
        this.context = context2;
        this.showPrompt = z;
        this.tag = str;
        this.extra1 = str2;
        this.extra2 = str3;
    }

    public final void run() {
        MediaScanOwner scanOwner = this.owner;
        Bitmap bitmap = this.largeIcon;
        NotificationCompat.Builder builder2 = this.builder;
        int i = this.scanType;
        Context context2 = this.context;
        boolean z = this.showPrompt;
        String str = this.tag;
        String str2 = this.extra1;
        String str3 = this.extra2;
        // A null owner throws NullPointerException here before anything is posted.
        scanOwner.getClass();
        // A recycled or zero-width bitmap is skipped so the built notification never references
        // it.
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0) {
            builder2.setLargeIcon(bitmap);
        }
        LazyHolder lazyHolder = ShortcutBadgeManager2.lazyInstance;
        ShortcutBadgeManager2.getInstance().refreshBadgeCount();
        int notificationId = i == 1 ? ScanNotificationManager.audioNotificationId : ScanNotificationManager.videoNotificationId;
        try {
            Notification notification = builder2.build();
            NotificationManagerCompat manager = NotificationManagerCompat.from(context2);
            Checks.logCrashlyticsMessage("NEW_MEDIAS_ADDED ---> updateNotification");
            // Nothing is posted when the chosen slot has no pending URIs.
            if (i == 1 ? !ScanNotificationManager.pendingAudioUris.isEmpty() : !ScanNotificationManager.pendingVideoUris.isEmpty()) {
                // Stays true unless the scan service took over the notification
                boolean shouldShow = true;
                // API levels 21 and 22 always post directly and never bind the service.
                if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                    manager.notify(notificationId, notification);
                } else {
                    ScanServiceConnection holder = ScanNotificationManager.scanService;
                    // The service is bound only when no scan is running in it; during a running
                    // scan the notification is just reposted under the same id.
                    if (holder == null
                            || holder.service == null
                            || !holder.service.scanning) {
                        try {
                            int flags = MediaScanService.DEFAULT_FLAGS;
                            ScanNotificationManager.scanService = PlaybackReporter2.bindScanService(context2, notificationId, notification, new NotificationParams(z, str, str2, str3));
                            // Binding succeeded, so the service now presents the notification and
                            // neither a direct post nor a show event follows.
                            shouldShow = false;
                        } catch (Throwable th) {
                            // If binding throws, the notification is posted directly, leaving
                            // shouldShow true.
                            manager.notify(notificationId, notification);
                        }
                    } else {
                        manager.notify(notificationId, notification);
                    }
                }
                if (z && shouldShow) {
                    AtomicHelper.logNotificationEvent("show", str, str2, str3);
                }
            }
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
    }
}
