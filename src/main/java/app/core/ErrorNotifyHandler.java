/*
 * Shows a Google Play services error notification when the handler receives a message whose what
 * is 1. The handler binds to the calling thread's looper, or to the main looper when that thread
 * has none. On such a message it checks availability against the library's required version. For
 * the resolvable statuses it builds a resolution intent and posts a notification carrying it.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityAccess;
import com.google.android.gms.internal.base.zal;

public final class ErrorNotifyHandler extends Handler2 {
    public final GoogleApiAvailability checker;
    public final Context appContext;

    public ErrorNotifyHandler(GoogleApiAvailability checker, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.checker = checker;
        // The application context is stored instead of the given one, so an Activity passed in is
        // not held by the handler.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        GoogleApiAvailability checker = this.checker;
        Context context = this.appContext;
        int status = checker.isGooglePlayServicesAvailable(context, versionCode);
        AtomicBoolean atomicBoolean = GoogleApiAvailabilityAccess.getCanceledAvailabilityNotification();
        // Only these four statuses get a notification: service missing, update required, disabled
        // and invalid; any other result, including success, does nothing.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = checker.getErrorResolutionIntent(context, status, "n");
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, combined with zal.zaa; a null intent
            // passes a null PendingIntent.
            GoogleApiAvailabilityAccess.showErrorNotification(checker, context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, zal.zaa | 134217728));
        }
    }
}
