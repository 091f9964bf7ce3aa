/*
 * Static helpers that wrap platform calls for notification channels and for a ContentResolver
 * query that takes a Bundle. NotificationChannel and the Bundle-taking query both require API
 * level 26 or higher, so callers must check the platform version first.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public abstract class NotificationChannelHelper {
    public static NotificationChannel createChannel(String str, String str2) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel(str, str2, 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, which is higher than the channel
        // from createChannel.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static Cursor queryWithBundle(ContentResolver contentResolver, Uri uri, String[] strArr, Bundle bundle) {
        // The Bundle carries the query arguments, and the null argument means the query cannot be
        // cancelled.
        return contentResolver.query(uri, strArr, bundle, null);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
