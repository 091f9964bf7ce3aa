/*
 * On connect, takes the service out of the binder's weak owner reference, keeps it in service and
 * marks it as scanning. It then starts the service as a foreground service with intent and puts it
 * in the foreground under notification id taskType. If either step throws, the error is reported
 * and the same notification is posted under that id instead; the callback hears of it in both
 * cases. Disconnect clears service, so it is set only between a usable connect and a disconnect.
 */
package app.core;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.media_library_v2.MediaScanService;

/**
 * The binding to MediaScanService: once bound, the service is started in the foreground with the
 * scan notification, and the callback is told.
 */
public final class ScanServiceConnection implements ServiceConnection {
    public final ScanTaskCallback callback;
    public final Intent intent;
    /**
     * Also serves as the notification id, so the fallback post and the foreground notification
     * share one id.
     */
    public final int taskType;
    public final Notification notification;
    public MediaScanService service;

    public ScanServiceConnection(ScanTaskCallback callback, Intent intent, int taskType, Notification notification) {
        this.callback = callback;
        this.intent = intent;
        this.taskType = taskType;
        this.notification = notification;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof WeakBinder) || ((WeakBinder) binder).ownerRef == null) {
            return;
        }
        Object owner = ((WeakBinder) binder).ownerRef.get();
        // A cleared reference yields null, which fails this check, so nothing changes and the
        // callback is not told.
        if (!(owner instanceof MediaScanService)) {
            return;
        }
        MediaScanService scanService = (MediaScanService) owner;
        this.service = scanService;
        scanService.scanning = true;
        try {
            ContextCompat.startForegroundService(scanService, this.intent);
            scanService.startForeground(this.taskType, this.notification);
        } catch (Throwable e) {
            // The service could not go to the foreground: the notification is posted directly.
            SystemUtils.reportCaughtException(e);
            NotificationManagerCompat.from(scanService).notify(this.taskType, this.notification);
        }
        if (this.callback != null) {
            this.callback.onForegroundStarted();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
