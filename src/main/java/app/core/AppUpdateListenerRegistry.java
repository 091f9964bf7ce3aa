/*
 * Keeps a set of install-status callbacks and ties one broadcast receiver's lifetime to whether
 * that set is empty. registerListener adds a callback and then calls updateReceiverRegistration.
 * That method registers a ReceiverBroadcast for the install-status action when the first callback
 * arrives, and unregisters it once the set is empty. notifyStateUpdate hands an InstallState to
 * every callback in a snapshot of the set. The set and the receiver field are shared state;
 * registerListener and notifyStateUpdate lock the registry, and updateReceiverRegistration is
 * called here only from inside registerListener.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.play.core.install.InstallState;

import java.util.HashSet;
import java.util.Iterator;

/**
 * A registry for install status listeners.
 * Handles registering and unregistering the broadcast receiver.
 */
public final class AppUpdateListenerRegistry {

    public final TaskSpec logger;
    public final IntentFilter intentFilter;
    public final Context context;
    /**
     * Raw HashSet, so adding the same callback twice keeps a single entry and it is notified once.
     */
    public final HashSet listeners;
    /**
     * Null while no receiver is registered; non-null means this receiver is currently registered
     * on context.
     */
    public ReceiverBroadcast receiver;

    public AppUpdateListenerRegistry(Context context) {
        TaskSpec taskSpec = new TaskSpec("AppUpdateListenerRegistry");
        IntentFilter filter =
                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.listeners = new HashSet();
        this.receiver = null;
        this.logger = taskSpec;
        this.intentFilter = filter;
        // Fall back to the given context when there is no application context.
        Context appContext = context.getApplicationContext();
        // The stored context is used for both the register and unregister calls, so the two always
        // go to the same context.
        this.context = appContext != null ? appContext : context;
    }

    public final void addListener(ResultCallback listener) {
        registerListener(listener);
    }

    public final synchronized void registerListener(ResultCallback listener) {
        this.logger.log("registerListener");
        this.listeners.add(listener);
        updateReceiverRegistration();
    }

    public final synchronized void notifyStateUpdate(InstallState state) {
        // Iterating a copy means a callback that changes the registry's set during onResult does
        // not disturb this loop.
        HashSet callbacksCopy = new HashSet(this.listeners);
        Iterator callback = callbacksCopy.iterator();

        while (callback.hasNext()) {
            ResultCallback result = (ResultCallback) callback.next();
            result.onResult(state);
        }
    }

    public final void updateReceiverRegistration() {
        Context context = this.context;
        // A receiver is created only on the step from no receiver to at least one listener; later
        // registrations find receiver non-null and skip this block.
        if (!this.listeners.isEmpty() && this.receiver == null) {
            ReceiverBroadcast newReceiver = new ReceiverBroadcast(1, this);
            this.receiver = newReceiver;
            // API level 33 and later register through PipCompat.registerReceiver; older levels
            // call Context.registerReceiver directly with the same filter.
            if (Build.VERSION.SDK_INT >= 33) {
                PipCompat.registerReceiver(context, newReceiver, this.intentFilter);
            } else {
                context.registerReceiver(newReceiver, this.intentFilter);
            }
        }

        // With an empty set the receiver is unregistered and the field is cleared, so the next
        // registration creates a fresh receiver.
        if (this.listeners.isEmpty()) {
            ReceiverBroadcast current = this.receiver;
            if (current != null) {
                context.unregisterReceiver(current);
                this.receiver = null;
            }
        }
    }
}
