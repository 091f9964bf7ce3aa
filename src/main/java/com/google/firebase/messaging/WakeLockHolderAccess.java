package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Reaches the wakeful send and its completion in the messaging library, which it keeps package-private.
 */
public final class WakeLockHolderAccess {
    private WakeLockHolderAccess() {
    }

    public static void sendWakefulServiceIntent(Context context, ServiceConnection connection, Intent intent) {
        WakeLockHolder.sendWakefulServiceIntent(context, (WithinAppServiceConnection) connection, intent);
    }

    public static void completeWakefulIntent(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
