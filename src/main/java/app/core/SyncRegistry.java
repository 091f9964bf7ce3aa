package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

/**
 * The listeners of split install session states; updates are posted on the main thread's handler.
 */
public final class SyncRegistry {
    public final TaskSpec logger = new TaskSpec("SplitInstallListenerRegistry");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashSet listeners = new HashSet();
    private static SyncRegistry instance;
    public Context context;
    /** Set while session-state broadcasts are wanted even with no listener registered. */
    public boolean requested;
    private BroadcastReceiver receiver;

    /** The application's registry, made on first use. */
    public static synchronized SyncRegistry forContext(Context context) {
        if (instance == null) {
            instance = new SyncRegistry();
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    /**
     * Receives session-state broadcasts while they are requested or a listener is registered, and
     * stops receiving them once neither holds.
     */
    public final synchronized void update() {
        if ((this.requested || !this.listeners.isEmpty()) && this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle state = intent.getBundleExtra("session_state");
                    if (state != null) {
                        deliver(KeyframeData.fromBundle(state));
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService");
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this.receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                this.context.registerReceiver(this.receiver, filter);
            }
        }
        if (!this.requested && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void deliver(KeyframeData state) {
        Iterator iterator = new HashSet(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ResultCallback) iterator.next()).onResult(state);
        }
    }
}
