/*
 * Receiver for USER_UNLOCKED that is registered at most once per process. registerOnce installs a
 * single instance. When the broadcast arrives, onReceive initializes all components of each known
 * FirebaseApp and then unregisters itself.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseAppAccess;


public final class UserUnlockReceiver extends BroadcastReceiver {
    /**
     * Set through compareAndSet and never cleared in this class, so once one receiver has been
     * registered, later registerOnce calls do nothing, even after it unregisters.
     */
    public static final AtomicReference registeredInstance = new AtomicReference();
    public final Context context;

    public UserUnlockReceiver(Context context) {
        this.context = context;
    }

    public static void registerOnce(Context context) {
        AtomicReference reference = registeredInstance;
        if (reference.get() == null) {
            UserUnlockReceiver userUnlockReceiver = new UserUnlockReceiver(context);
            // compareAndSet lets only one of several racing callers register; a caller that loses
            // sees a non-null reference and leaves the loop without registering.
            do {
                if (reference.compareAndSet(null, userUnlockReceiver)) {
                    context.registerReceiver(userUnlockReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
                    return;
                }
            } while (reference.get() == null);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Walks the FirebaseApp instance map while holding the lock that FirebaseAppAccess
        // exposes.
        synchronized (FirebaseAppAccess.lock()) {
            Iterator it = FirebaseAppAccess.instances().values().iterator();
            while (it.hasNext()) {
                FirebaseAppAccess.initializeAllComponents((FirebaseApp) it.next());
            }
        }
        // Unregisters through the stored context it was registered on, not the context passed to
        // onReceive.
        this.context.unregisterReceiver(this);
    }
}
