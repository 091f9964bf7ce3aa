/*
 * Keeps the network type name and a connected flag in volatile fields, so threads that read them
 * see the callback's updates. track() fills a new state once and then registers a default-network
 * callback that refreshes it on availability, capability changes and loss.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The current network as a request header names it. allowCache is false while no network is
 * connected; requests then take any cached response, however old.
 */
public final class NetworkState {
    public volatile String type;
    public volatile boolean allowCache = true;

    public NetworkState(String type) {
        this.type = type;
    }

    /**
     * A state that follows the device's default network from now on.
     */
    public static NetworkState track(Context context) {
        // The callback lives as long as the process, so it holds the application context and never
        // the caller's context.
        final Context appContext = context.getApplicationContext();
        final NetworkState state = new NetworkState("none");
        // Filled now, so the state is current before any callback arrives; "none" is the value
        // only until this call.
        state.update(appContext);
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        state.update(appContext);
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        state.update(appContext);
                    }

                    @Override
                    public void onLost(Network network) {
                        state.update(appContext);
                    }
                });
            } catch (RuntimeException e) {
                // If registration throws, the state keeps the values from the first update and
                // stops following changes.
                e.printStackTrace();
            }
        }
        return state;
    }

    public final void update(Context context) {
        // The helper is refreshed before its static networkTypeName is read.
        NetworkStateHelper.updateNetworkState(context);
        this.type = NetworkStateHelper.networkTypeName;
        this.allowCache = NetworkStateHelper.isNetworkConnected(context);
    }
}
