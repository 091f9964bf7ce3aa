package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

public final class MessagingIntentHandler {
    public static final Object sLock = new Object();
    public static IntentDispatcher sInstance = null;
    public final Context context;
    public final TaskExecutor executor;

    public MessagingIntentHandler(Context context) {
        this.context = context;
        this.executor = new TaskExecutor(2);
    }

    public static CompletableTask dispatch(Context context, Intent intent, boolean foreground) {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentDispatcher intentDispatcher;
        // One shared dispatcher is created lazily under the lock. The context of the first caller
        // is used for every later caller.
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new IntentDispatcher(context);
            }
            intentDispatcher = sInstance;
        }
        // The foreground path returns -1 at once without waiting for the dispatch result.
        if (foreground) {
            // Without wake-lock permission, the intent is dispatched directly and its result is
            // dropped.
            if (AppStateHolder.getInstance().hasWakeLockPermission(context)) {
                ForegroundStarter.start(context, intentDispatcher, intent);
            } else {
                intentDispatcher.dispatchIntent(intent);
            }
            return LazyFactory2.forResult(-1);
        }
        return intentDispatcher.dispatchIntent(intent).handle(new TaskExecutor(4), new ResultAdapter(12));
    }

    public final CompletableTask handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            // Base64 payloads are decoded into "rawData" bytes and the encoded extra is removed,
            // so later handlers see only the decoded form.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        boolean backgroundRestricted = AppHelper2.isOreoOrLater() && this.context.getApplicationInfo().targetSdkVersion >= 26;
        // 0x10000000 is the receiver-foreground bit on broadcast intents.
        boolean foreground = (intent.getFlags() & 268435456) != 0;
        if (backgroundRestricted && !foreground) {
            // This runs only when foreground is false, so dispatch always takes its background
            // path here.
            return dispatch(this.context, intent, foreground);
        }
        DispatchTask dispatchTask = new DispatchTask(2, this.context, intent);
        TaskExecutor taskExecutor = this.executor;
        // DispatchTask runs first. DeferredTask3 follows on the same executor only if it succeeds.
        return LazyFactory2.callAsync(taskExecutor, dispatchTask).onSuccessTask(taskExecutor, new DeferredTask3(3, this.context, intent, foreground));
    }
}
