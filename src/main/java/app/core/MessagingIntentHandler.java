/*
 * Routes incoming Firebase messaging intents either to a service start or to a shared in-app
 * service connection. handleIntent unpacks the raw payload, then on newer targets sends background
 * intents straight to dispatch. Otherwise it tries a service start on its own executor, with
 * DeferredTask3 handling the outcome. dispatch shares one lazily created connection across all
 * callers, guarded by sLock.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.ServiceStarterAccess;
import com.google.firebase.messaging.WakeLockHolderAccess;
import com.google.firebase.messaging.WithinAppServiceConnectionAccess;

public final class MessagingIntentHandler {
    public static final Object sLock = new Object();
    public static ServiceConnection sInstance = null;
    public final Context context;
    public final TaskExecutor executor;

    public MessagingIntentHandler(Context context) {
        this.context = context;
        this.executor = new TaskExecutor(2);
    }

    public static Task dispatch(Context context, Intent intent, boolean foreground) {
        Log.isLoggable("FirebaseMessaging", 3);
        ServiceConnection intentDispatcher;
        synchronized (sLock) {
            // Created on first use and then reused, so every later dispatch goes through the same
            // connection.
            if (sInstance == null) {
                sInstance = WithinAppServiceConnectionAccess.create(context);
            }
            intentDispatcher = sInstance;
        }
        if (foreground) {
            if (AppStateHolder.getInstance().hasWakeLockPermission(context)) {
                WakeLockHolderAccess.sendWakefulServiceIntent(context, intentDispatcher, intent);
            } else {
                WithinAppServiceConnectionAccess.sendIntent(intentDispatcher, intent);
            }
            // Foreground sends do not wait: the returned task already holds -1.
            return Tasks.forResult(-1);
        }
        // Background sends complete only when the send task does, with its result replaced by -1.
        return WithinAppServiceConnectionAccess.sendIntent(intentDispatcher, intent).continueWith(new TaskExecutor(4), task -> -1);
    }

    public final Task handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            // The base64 string in gcm.rawData64 becomes a byte array under rawData; Base64.decode
            // throws IllegalArgumentException on malformed input.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        boolean backgroundRestricted = AppHelper2.isOreoOrLater() && this.context.getApplicationInfo().targetSdkVersion >= 26;
        // Tests the intent flag bit 268435456; when backgroundRestricted is set, an intent lacking
        // it skips the service start.
        boolean foreground = (intent.getFlags() & 268435456) != 0;
        if (backgroundRestricted && !foreground) {
            return dispatch(this.context, intent, foreground);
        }
        Context context = this.context;
        TaskExecutor taskExecutor = this.executor;
        // The service start runs first. DeferredTask3 follows on the same executor with its result.
        DeferredTask3 fallback = new DeferredTask3(3, context, intent, foreground);
        return Tasks.call(taskExecutor, () -> ServiceStarterAccess.startMessagingService(context, intent)).continueWithTask(taskExecutor, task -> (Task) fallback.handleResult(task));
    }
}
