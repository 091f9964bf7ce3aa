/*
 * Process-wide registry that registers three broadcast receivers on the application context, at
 * most once each. One handles storage and media-scanner events, one connectivity changes, and one
 * a notification-delete action. Each receiver is guarded by its field and a registered flag, so
 * once a receiver is in place, repeated calls to registerReceivers register nothing new. A static
 * helper forwards a scan intent to the main thread.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaScanNotificationManager$MediaScanNotificationReceiver;
import com.tordevio.larkplayer.receiver.MediaScannerReceiver;
import com.alvatix.base.receiver.ConnectivityChangedReceiver;

public final class MediaReceiverRegistry {
    public static MediaReceiverRegistry instance;
    /**
     * Read once at class initialization; if the application instance is still null then, every
     * registration method does nothing for the life of the process.
     */
    public static final LarkPlayerApplication application = LarkPlayerApplication.instance;
    public MediaScannerReceiver mediaScanReceiver;
    public boolean mediaScanRegistered;
    public ConnectivityChangedReceiver connectivityReceiver;
    public boolean connectivityRegistered;
    public MediaScanNotificationManager$MediaScanNotificationReceiver notificationReceiver;
    public boolean notificationRegistered;

    public static void dispatchOnMainThread(Context context, Intent intent) {
        // Posts to the main looper and returns at once, so it can be called from any thread; the
        // task runs later on the main thread.
        new Handler(Looper.getMainLooper()).post(new ForwardedScanIntentTask(intent, context));
    }

    public static MediaReceiverRegistry getInstance() {
        // Creation is locked on the class, so concurrent first calls share one instance.
        synchronized (MediaReceiverRegistry.class) {
            if (instance == null) {
                MediaReceiverRegistry mediaReceiverRegistry = new MediaReceiverRegistry();
                instance = mediaReceiverRegistry;
                mediaReceiverRegistry.mediaScanRegistered = false;
                instance.connectivityRegistered = false;
                instance.notificationRegistered = false;
            }
        }
        return instance;
    }

    public final void registerMediaScanReceiver() {
        LarkPlayerApplication application2 = application;
        if (application2 == null) {
            return;
        }
        // The receiver field and the flag must both be clear, so a call after a successful
        // registration registers nothing.
        if (this.mediaScanReceiver == null && !this.mediaScanRegistered) {
            this.mediaScanReceiver = new MediaScannerReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.MEDIA_SHARED");
            intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            intentFilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // Once a filter has a data scheme, it matches only intents whose data URI uses that
            // scheme, so these actions arrive only with file URIs, wherever the scheme is added
            // among the actions.
            intentFilter.addDataScheme("file");
            intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
            intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            intentFilter.addAction("android.intent.action.MEDIA_CHECKING");
            intentFilter.addAction("android.intent.action.MEDIA_NOFS");
            intentFilter.addAction("android.intent.action.MEDIA_UNSHARED");
            intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTABLE");
            intentFilter.addAction("android.intent.action.MEDIA_EJECT");
            intentFilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
            intentFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            // Flag 2 is ContextCompat.RECEIVER_EXPORTED, so broadcasts from the system and other
            // apps can reach this receiver.
            ContextCompat.registerReceiver(application2, this.mediaScanReceiver, intentFilter, 2);
            this.mediaScanRegistered = true;
        }
    }

    public final void registerReceivers() {
        try {
            // The media-scan receiver comes first and checks the application itself.
            registerMediaScanReceiver();
            LarkPlayerApplication application2 = application;
            if (application2 != null && this.connectivityReceiver == null && !this.connectivityRegistered) {
                this.connectivityReceiver = new ConnectivityChangedReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
                ContextCompat.registerReceiver(application2, this.connectivityReceiver, intentFilter, 2);
                this.connectivityRegistered = true;
            }
            LarkPlayerApplication application3 = application;
            if (application3 != null && this.notificationReceiver == null && !this.notificationRegistered) {
                MediaScanNotificationManager$MediaScanNotificationReceiver mediaScanNotificationManager$MediaScanNotificationReceiver = new MediaScanNotificationManager$MediaScanNotificationReceiver();
                this.notificationReceiver = mediaScanNotificationManager$MediaScanNotificationReceiver;
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("com.tordevio.larkplayer.media.NOTIFICATION_DELETE");
                // Flag 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from within this app reach
                // the notification receiver.
                ContextCompat.registerReceiver(application3, mediaScanNotificationManager$MediaScanNotificationReceiver, intentFilter2, 4);
                this.notificationRegistered = true;
            }
        } catch (Exception e) {
            // An exception from any registration is reported and swallowed, so receivers after the
            // failing one are not registered in this call.
            SystemUtils.reportCaughtException(e);
        }
    }
}
