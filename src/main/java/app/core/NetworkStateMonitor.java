/*
 * Keeps the current network type class and notifies weakly held listeners when it changes. The
 * context constructor registers a broadcast receiver for connectivity changes, and getInstance
 * creates a single process-wide monitor with it. updateNetworkType writes the value under lock and
 * then notifies listeners outside the lock. getNetworkType reads the value under the same lock.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    public static NetworkStateMonitor instance;
    public final Object lock;
    public int networkType;
    public final Object handler;
    /**
     * A CopyOnWriteArrayList of WeakReferences, so entries can be removed while it is iterated and
     * registered listeners can still be garbage collected.
     */
    public final Serializable listeners;

    public NetworkStateMonitor(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.networkType = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetworkChangeReceiver(this), intentFilter);
    }

    /**
     * The first caller's context builds the instance; contexts passed on later calls are ignored.
     */
    public static synchronized NetworkStateMonitor getInstance(Context context) {
        NetworkStateMonitor networkStateMonitor;
        synchronized (NetworkStateMonitor.class) {
            if (instance == null) {
                instance = new NetworkStateMonitor(context);
            }
            networkStateMonitor = instance;
        }
        return networkStateMonitor;
    }

    /**
     * Maps the mobile subtype to a coarse class: the listed groups give 3, 4, 5 or 2, and unlisted
     * subtypes give 6. Subtype 20 gives 9 only on SDK 29 and later, and 0 otherwise.
     */
    public static int getNetworkClass(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                if (AndroidAudio.SDK_INT >= 29) {
                    return 9;
                }
                return 0;
            default:
                return 6;
        }
    }

    public static void updateNetworkType(NetworkStateMonitor networkStateMonitor, int newNetworkType) {
        synchronized (networkStateMonitor.lock) {
            // An unchanged value returns early, so listeners are told only about real changes.
            if (networkStateMonitor.networkType == newNetworkType) {
                return;
            }
            networkStateMonitor.networkType = newNetworkType;
        }
        // Listeners run on the calling thread after the lock is released.
        Iterator iterator = ((CopyOnWriteArrayList) networkStateMonitor.listeners).iterator();
        while (iterator.hasNext()) {
            WeakReference weakReference = (WeakReference) iterator.next();
            NetworkTypeListener listener = (NetworkTypeListener) weakReference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newNetworkType);
            } else {
                // Drop listeners that have already been garbage collected
                ((CopyOnWriteArrayList) networkStateMonitor.listeners).remove(weakReference);
            }
        }
    }

    public final int getNetworkType() {
        int i;
        synchronized (this.lock) {
            i = this.networkType;
        }
        return i;
    }

    /**
     * This constructor takes every field as given and registers no receiver.
     */
    public NetworkStateMonitor(int networkType, Object lock, Serializable listeners, Object handler) {
        this.handler = handler;
        this.networkType = networkType;
        this.listeners = listeners;
        this.lock = lock;
    }
}
