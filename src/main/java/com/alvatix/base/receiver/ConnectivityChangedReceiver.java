package com.alvatix.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppGlobals;
import app.core.StartupTask;

/**
 * Tells the registered network listeners, on the main thread, that connectivity changed.
 */
public class ConnectivityChangedReceiver extends BroadcastReceiver {
    public static int receiverFlag;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppGlobals.mainHandler.post(new StartupTask(context.getApplicationContext(), 5));
    }
}
