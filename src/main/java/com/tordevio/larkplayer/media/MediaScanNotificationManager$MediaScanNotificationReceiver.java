/*
 * Broadcast receiver for the deletion of the media scan notification. For that action it cancels
 * the scan notifications and passes the intent on to the ShortcutBadgeManager2 singleton.
 */
package com.tordevio.larkplayer.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.LazyHolder;
import app.core.ScanNotificationManager;
import app.core.ShortcutBadgeManager2;

public class MediaScanNotificationManager$MediaScanNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action also fails TextUtils.equals, so only the exact delete action gets past
        // this check.
        if (context == null || intent == null || !TextUtils.equals(intent.getAction(), "com.tordevio.larkplayer.media.NOTIFICATION_DELETE")) {
            return;
        }
        ScanNotificationManager.cancelScanNotifications();
        LazyHolder holder = ShortcutBadgeManager2.lazyInstance;
        ShortcutBadgeManager2 sc = ShortcutBadgeManager2.getInstance();
        sc.onNotificationReceived(intent);
    }
}
