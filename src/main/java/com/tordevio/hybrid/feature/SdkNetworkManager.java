/*
 * Process-wide connectivity tracker. A lazily created singleton reads the active network when
 * constructed and registers itself for connectivity broadcasts. Each broadcast sorts the network
 * into a type code and a mode string, and the registered listeners are told only when either one
 * changed. Callers read the public fields directly.
 */
package com.tordevio.hybrid.feature;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import app.core.NetworkChangeListener;

public class SdkNetworkManager extends BroadcastReceiver {
    public static SdkNetworkManager instance;
    public static final String[] wapApnNames = {"cmwap", "3gwap", "uniwap", "ctwap"};
    /**
     * Mobile subtype codes from NetworkInfo.getSubtype() grouped as 2G and 3G. LTE is checked on
     * its own, and any other subtype becomes type 100.
     */
    public static final Integer[] twoGSubtypes = {1, 4, 2, 7, 11};
    public static final Integer[] threeGSubtypes = {6, 3, 5, 8, 9, 10, 12, 14, 15};

    public ConnectivityManager connectivityManager = null;

    // 0没网络1wifi2 2g网络3 3g网络4 4g网络100未知
    public int networkType = 0;

    /**
     * Extra info of the active mobile network; null when offline or on wifi.
     */
    public String networkMode = null;

    /**
     * Listeners are notified only on change; NetworkEvent adds and removes itself here.
     */
    public final ArrayList<NetworkChangeListener> listeners = new ArrayList<>();

    public static SdkNetworkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkNetworkManager.class) {
                if (instance == null) {
                    // The application context is used, so the singleton does not hold on to a
                    // short-lived Activity that a caller passed in.
                    context = context.getApplicationContext();
                    instance = new SdkNetworkManager(context);
                }
            }
        }
        return instance;
    }

    public SdkNetworkManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // State is computed before the receiver is registered, so the fields are valid before the
        // first broadcast arrives.
        refreshNetworkState();
        IntentFilter intent = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, intent);
    }

    public final String getNetworkName() {
        // Types with no case, including 100, map to "unknown".
        String statName = "unknown";
        switch (networkType) {
            case 0:
                statName = "none";
                break;
            case 1:
                statName = "wifi";
                break;
            case 2:
                statName = "2g";
                break;
            case 3:
                statName = "3g";
                break;
            case 4:
                statName = "4g";
                break;
        }
        return statName;
    }

    /**
     * Synchronized, so two refreshes cannot interleave between taking the old snapshot and writing
     * the new values. Returns true when the type or mode changed.
     */
    public final synchronized boolean refreshNetworkState() {
        int oldNetworkType = networkType;
        String oldNetworkMode = networkMode;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing or unavailable network clears the mode and sets type 0.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            networkMode = null;
            networkType = 0;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkMode = null;
            networkType = 1;
        } else {
            // Subtypes are checked in order: the 2G list, then the 3G list, then LTE, and anything
            // else is unknown mobile. Every mobile branch keeps the extra info as the mode.
            if (contains(twoGSubtypes, networkInfo.getSubtype())) {
                networkMode = networkInfo.getExtraInfo();
                networkType = 2;
            } else if (contains(threeGSubtypes, networkInfo.getSubtype())) {
                networkMode = networkInfo.getExtraInfo();
                networkType = 3;
            } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                networkMode = networkInfo.getExtraInfo();
                networkType = 4;
            } else {
                networkMode = networkInfo.getExtraInfo();
                networkType = 100; // 未知的移动网络
            }
        }
        // Null-safe comparison. No change is reported only when the type matches and the modes are
        // both null or equal. For example, wifi to wifi with null modes returns false, while
        // mobile with mode "cmnet" to wifi returns true.
        if (oldNetworkType == networkType
                && ((oldNetworkMode == null && networkMode == null) || (oldNetworkMode != null && networkMode != null && oldNetworkMode.equals(networkMode)))) {
            return false;
        }
        return true;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only connectivity broadcasts trigger a refresh, and listeners run only when something
        // changed.
        if ((ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))) {
            boolean isChange = refreshNetworkState();
            if (isChange) {
                for (NetworkChangeListener listener : listeners) {
                    listener.onChange(this.networkType, getNetworkName(), this.networkMode);
                }
            }
        }
    }

    public static boolean contains(Object[] list, Object target) {
        for (Object val : list) {
            // Matches by identity or by equal hashCode. For the boxed subtype int, the hash equals
            // the value, so subtype 4 matches the 4 in twoGSubtypes. target must be non-null.
            if ((val == target) || (val.hashCode() == target.hashCode())) {
                return true;
            }
        }
        return false;
    }

}
