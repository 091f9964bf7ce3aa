package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.AnalyticsEvent;
import app.core.StartupWatchDog;

/**
 * Reports every delivered broadcast as a "WatchDog" event; arg3 and arg4 pair receive time with
 * application create time, so their gap is measurable.
 */
public class FirebaseInstanceIdReceiverBridge extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "WatchDog";
        event.setAction("fcm_bridge_receive");
        long curTimeMillis = System.currentTimeMillis();
        event.setProperty(curTimeMillis,"arg3");
        event.setProperty(StartupWatchDog.applicationCreateTime,"arg4");
        // A null intent or null extras only leaves arg1 or arg2 unset; the event is still
        // reported.
        if (intent != null) {
            event.setProperty(intent.toString(),"arg1");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                event.setProperty(extras.toString(),"arg2");
            }
        }
        event.report();
    }
}
