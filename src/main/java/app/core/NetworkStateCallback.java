/*
 * Connectivity callback that resets NetworkStateHelper's shared fields to -1 and "none" when a
 * network becomes available, changes capabilities or is lost. The network and capability arguments
 * are passed to super but not otherwise read, so all three events leave the same values.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkStateHelper.networkType = -1;
        NetworkStateHelper.networkTypeName = "none";
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        NetworkStateHelper.networkType = -1;
        NetworkStateHelper.networkTypeName = "none";
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        NetworkStateHelper.networkType = -1;
        NetworkStateHelper.networkTypeName = "none";
    }
}
