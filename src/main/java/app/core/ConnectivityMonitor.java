package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Follows the connection through the connectivity broadcast, for systems without a default network
 * callback. Registering, unregistering and re-checking run one at a time on a serial executor.
 */
public final class ConnectivityMonitor implements ConnectivityMonitorFactory {
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;

    public final Context context;
    public final LazyRegistry connectivityManager;
    public final BooleanListener listener;
    public volatile boolean connected;
    public volatile boolean registered;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EXECUTOR.execute(new ConnectivityTask(ConnectivityMonitor.this, 2));
        }
    };

    public ConnectivityMonitor(Context context, LazyRegistry connectivityManager, BooleanListener listener) {
        this.context = context.getApplicationContext();
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }

    @Override
    public final boolean register() {
        EXECUTOR.execute(new ConnectivityTask(this, 0));
        return true;
    }

    @Override
    public final void unregister() {
        EXECUTOR.execute(new ConnectivityTask(this, 1));
    }

    /**
     * A failing lookup counts as connected, so requests are not held back by it.
     */
    public final boolean checkConnected() {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) this.connectivityManager.get()).getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return true;
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
