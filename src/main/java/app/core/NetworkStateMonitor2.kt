/*
 * Keeps a cached classification of the active connection as none, Wi-Fi, 2G, 3G, 4G or other, plus
 * the connection's extra info. The state is computed when the object is first used, and then a
 * connectivity-change receiver is registered. updateNetworkState recomputes the state under the
 * object's lock and reports whether the type or extra info changed.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.v4.manager.NetworkChangeReceiver

object NetworkStateMonitor2 {

    private const val NETWORK_NONE = 0
    private const val NETWORK_WIFI = 1
    private const val NETWORK_2G = 2
    private const val NETWORK_3G = 3
    private const val NETWORK_4G = 4
    private const val NETWORK_OTHER = 100

    private val connectivityManager = LarkPlayerApplication.instance
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val SUBTYPES_2G = arrayOf(
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN
    )
    private val SUBTYPES_3G = arrayOf(
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP
    )

    // Matches by identity or by equal hash codes
    private operator fun Array<*>.contains(value: Any) = any { it == value || it.hashCode() == value.hashCode() }

    val listeners = arrayListOf<Any>()
    /**
     * Holds one of the NETWORK_ codes and starts at 0, which equals NETWORK_NONE.
     */
    var networkType: Int = 0
    var extraInfo: String? = null

    /**
     * The state is computed before the receiver is registered, so it is filled in before any
     * broadcast arrives.
     */
    init {
        updateNetworkState()
        val context = LarkPlayerApplication.instance
        ContextCompat.registerReceiver(
            context,
            NetworkChangeReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /** Refreshes the cached state and reports whether it changed; without an active network the state becomes NONE. */
    internal fun updateNetworkState(): Boolean {
        // The lock keeps concurrent refreshes from interleaving, so the changed flag compares one
        // refresh's own start and end state.
        synchronized(this) {
            val lastNetworkType = networkType
            val lastExtraInfo = extraInfo
            // Checks run in order: unavailable, Wi-Fi, 2G subtypes, 3G subtypes, LTE, then
            // anything else. For example, a connected LTE network becomes NETWORK_4G and keeps its
            // extra info, while Wi-Fi and unavailable networks clear it.
            connectivityManager.activeNetworkInfo?.let {
                if (!it.isAvailable) {
                    networkType = NETWORK_NONE
                    extraInfo = null
                } else if (it.type == ConnectivityManager.TYPE_WIFI) {
                    networkType = NETWORK_WIFI
                    extraInfo = null
                } else if (SUBTYPES_2G.contains(it.subtype)) {
                    networkType = NETWORK_2G
                    extraInfo = it.extraInfo
                } else if (SUBTYPES_3G.contains(it.subtype)) {
                    networkType = NETWORK_3G
                    extraInfo = it.extraInfo
                } else if (it.subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                    networkType = NETWORK_4G
                    extraInfo = it.extraInfo
                } else {
                    networkType = NETWORK_OTHER
                    extraInfo = it.extraInfo
                }
                // This returns from the whole function out of let. For example, Wi-Fi before and
                // LTE now gives true, and the same Wi-Fi twice gives false.
                return lastNetworkType != networkType || lastExtraInfo != extraInfo
            }
            // Reached only when there is no active network info at all.
            networkType = NETWORK_NONE
            extraInfo = null
            return lastNetworkType != networkType || lastExtraInfo != extraInfo
        }
    }
}
