package app.core;

import android.app.NotificationManager;

/**
 * Hands the app's notifications to Google Play services as delegate, or takes them back.
 */
public final class NotificationDelegates {
    public static final String GMS_PACKAGE = "com.google.android.gms";

    public static void enableProxy(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(GMS_PACKAGE);
    }

    public static void disableProxy(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
