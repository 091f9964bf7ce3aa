package com.tordevio.v4.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.NetworkStateMonitor2

/**
 * Refreshes the cached network state on each connectivity broadcast.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        NetworkStateMonitor2.updateNetworkState()
    }
}
