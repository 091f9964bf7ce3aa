/*
 * Exposes network state to the page through query methods backed by the shared SdkNetworkManager,
 * and pushes changes as NetworkBean objects. When the page starts listening, the current state is
 * sent at once and this event joins the manager's listener list. removeListen takes it off that
 * list. Type codes follow the manager: 0 none, 1 wifi, 2 to 4 mobile, 100 unknown mobile.
 */
package com.tordevio.hybrid.event;

import android.content.Context;

import androidx.annotation.Keep;

import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.feature.SdkNetworkManager;

import java.util.ArrayList;

import app.core.NetworkChangeListener;

public class NetworkEvent extends EventBase implements NetworkChangeListener {

    @Keep
    public static class NetworkBean {
        private int networkType;
        private String networkName;
        private String networkMode;

        /**
         * Arguments are the type code, the short name from getNetworkName (for example "wifi"),
         * and the mode string, which may be null.
         */
        public NetworkBean(int type, String name, String mode) {
            networkType = type;
            networkName = name;
            networkMode = mode;
        }

        public String getNetworkMode() {
            return networkMode;
        }

        public String getNetworkName() {
            return networkName;
        }

        public int getNetworkType() {
            return networkType;
        }

        public void setNetworkMode(String mode) {
            networkMode = mode;
        }

        public void setNetworkName(String mode) {
            networkName = mode;
        }

        public void setNetworkType(int type) {
            networkType = type;
        }
    }

    @HandlerMethod
    public String getNetworkMode() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        // The mode is the active mobile network's extra info, and null when offline or on wifi.
        return netMgr.networkMode;
    }

    @HandlerMethod
    public String getNetworkName() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        return netMgr.getNetworkName();
    }

    @HandlerMethod
    public int getNetworkType() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        return netMgr.networkType;
    }

    @HandlerMethod
    public String getShortNetworkMode() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        String val = netMgr.networkMode;
        if (null == val) {
            return null;
        }
        // Yields "wap" when the mode matches one of the wap APN names and "net" otherwise; for
        // example "cmwap" gives "wap" and "cmnet" gives "net".
        boolean contains = SdkNetworkManager.contains(SdkNetworkManager.wapApnNames, val);
        return contains ? "wap" : "net";
    }

    @HandlerMethod
    public boolean isMobileNetwork() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        // Every type above 1 counts as mobile: 2, 3, 4 and also 100 (unknown mobile).
        return netMgr.networkType > 1;
    }

    @HandlerMethod
    public boolean isNetworkAvailable() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        // Any non-zero type, whether wifi or mobile, counts as available.
        return netMgr.networkType > 0;
    }

    @HandlerMethod
    public boolean isWlanNetwork() {
        Context context = this.context;
        SdkNetworkManager netMgr = SdkNetworkManager.getInstance(context);
        // Only type 1 is wifi.
        return netMgr.networkType == 1;
    }

    @Override
    public void onChange(int type, String shortName, String detailName) {
        NetworkBean bean = new NetworkBean(type, shortName, detailName);
        onEvent(bean);
    }

    @Override
    public void onListen() {
        Context context = this.context;
        SdkNetworkManager networkManager = SdkNetworkManager.getInstance(context);
        // The current state is sent right away, so the page does not have to wait for a change.
        NetworkBean bean = new NetworkBean(networkManager.networkType, networkManager.getNetworkName(), networkManager.networkMode);
        onEvent(bean);
        ArrayList<NetworkChangeListener> listeners = networkManager.listeners;
        // The contains check keeps a single entry even when listen is called more than once.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public void onRemoveListen() {
        Context context = this.context;
        SdkNetworkManager networkManager = SdkNetworkManager.getInstance(context);
        ArrayList<NetworkChangeListener> listeners = networkManager.listeners;
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
    }

}
