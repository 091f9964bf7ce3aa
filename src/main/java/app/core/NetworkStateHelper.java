/*
 * Caches the device's current network kind in static fields and answers whether it is connected.
 * isNetworkConnected computes the state on first use through updateNetworkState, which on API 23
 * and up reads the active network's capabilities and on older versions the active NetworkInfo,
 * storing one of the type constants with a display name. registerNetworkCallback registers a
 * NetworkStateCallback with the ConnectivityManager at most once.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

public abstract class NetworkStateHelper {

	public static final int typeNone = 0;
	public static final int typeWifi = 1;
	public static final int typeMobile = 2;
	public static final int typeOtherNetwork = 3;

	/**
	 * -1 marks a state not yet computed; updateNetworkState replaces it with a value from 0 to 3.
	 */
	public static int networkType = -1;
	public static String networkTypeName = "none";

	public static NetworkStateCallback networkCallback;
	/**
	 * Set only after registerNetworkCallback succeeds, so repeated calls register once.
	 */
	public static Boolean callbackRegistered = false;

	
	public static boolean isNetworkConnected(Context context) {
		if (context == null) return false;
		if (networkType == -1) {
			updateNetworkState(context);
		}
		// Any type from 1 to 3 counts as connected; once set, the cached value is reused without
		// querying again.
		return networkType == typeWifi ||
			networkType == typeMobile ||
			(networkType == typeOtherNetwork);
	}

	public static void updateNetworkState(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
       	if (Build.VERSION.SDK_INT >= 23) {
           	Network activeNetwork = connectivityManager.getActiveNetwork();
           	NetworkInfo networkInfo = connectivityManager.getNetworkInfo(activeNetwork);
           	if (activeNetwork == null) {
               	networkType = typeNone;
           		networkTypeName = "none";
           	} else {
           		NetworkCapabilities networkCapabilities = null;
               	try {
               		networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
           		} catch (Exception e) {
           			e.printStackTrace();
           		}
           		// The network counts as usable if it has a Wi-Fi, cellular, Ethernet or transport
           		// 7 link, or is validated; without capabilities it is recorded as none.
           		if (networkCapabilities != null &&
           			(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
           			|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
           			|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
           			|| networkCapabilities.hasTransport(7)
           			|| networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))) {
           			// Wi-Fi takes precedence; cellular is told apart by its legacy NetworkInfo
           			// type, and a usable network lacking NetworkInfo is recorded as other with the
           			// name default.
           			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
           				networkType = typeWifi;
           				networkTypeName = "WIFI";
           			} else if (networkInfo != null &&
           				networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
           				networkType = typeMobile;
           				networkTypeName = networkInfo.getTypeName();
           			} else if (networkInfo != null) {
           				networkType = typeOtherNetwork;
           				networkTypeName = networkInfo.getTypeName();
           			} else {
           				networkType = typeOtherNetwork;
           				networkTypeName = "default";
           			}
           		} else {
           			networkType = typeNone;
           			networkTypeName = "none";
           		}

           	}
        }else {
    		//noinspection deprecation
    		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Below API 23 only a connected active NetworkInfo counts, and its own type name is
            // stored even for Wi-Fi.
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())){
                // connected to the internet
            	if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            		// connected to wifi
            		networkType = typeWifi;
            		networkTypeName = activeNetworkInfo.getTypeName();
            	} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            		// connected to mobile data
            		networkType = typeMobile;
            		networkTypeName = activeNetworkInfo.getTypeName();
            	} else {
            		networkType = typeOtherNetwork;
            		networkTypeName = activeNetworkInfo.getTypeName();
            	}
            	
            } else {
            	networkType = typeNone;
            	networkTypeName = "none";
            }
    	}
	}

    public static void registerNetworkCallback(Context context) {
	    try {
	    	if (callbackRegistered) return;
	    	if (networkCallback == null) {
				networkCallback = new NetworkStateCallback();
			}
	    	NetworkRequest networkRequest = new NetworkRequest.Builder().build();
	    	ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	if (connectivityManager != null) {
	    		connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
	    		// The flag is set only when the manager exists; a thrown exception leaves it false
	    		// so a later call tries again.
	    		callbackRegistered = true;
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
    } 
    
}
